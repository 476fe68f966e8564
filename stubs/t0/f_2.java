// Stand-in for Compose ui.node's ComposeUiNode.Constructor type (no layout nodes here).
package t0;

public final class f_2 {
}
