// Stand-in for Compose UI's AndroidComposeView (w = measureAndLayout; compile-only: no AndroidComposeView exists here).
package u0;

public final class s_2 {
    public void w(boolean sendPointerUpdate) {
    }

    /** The semantics owner; a() = its root node. */
    public s_2 getSemanticsOwner() {
        return this;
    }

    public Object a() {
        return null;
    }
}
