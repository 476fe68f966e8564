// Stand-in for Compose's DelegatableNode helpers (no layout tree here: nothing to visit or invalidate).
package node;

public final class NodeUtils {
    public static void dispatch(ui.Node node, int kind, kotlin.jvm.functions.Function1 visitor) {
    }

    public static void invalidate(ui.Node node) {
    }
}
