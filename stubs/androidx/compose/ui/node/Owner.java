// Stand-in for Compose's ui.node.Owner.
package androidx.compose.ui.node;

public interface Owner {
}
