// Stand-in for Compose UI's NodeKind mask of the nodes ScreenNode visits.
package app.ui;

public final class NodeKind {
    public static final int KEY = 1 << 13;
}
