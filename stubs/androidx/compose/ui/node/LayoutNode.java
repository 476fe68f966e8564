// Stand-in for Compose's LayoutNode (no layout tree here).
package androidx.compose.ui.node;

public class LayoutNode {
}
