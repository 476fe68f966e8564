// Stand-in for Compose ui.node's ComposeUiNode (k = Companion).
package t0;

public final class h_2 {
    public static final g_2 k = new g_2();
}
