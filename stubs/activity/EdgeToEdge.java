// Stand-in for androidx.activity EdgeToEdge (the cached implementation for this platform version).
package activity;

public final class EdgeToEdge {
    public static EdgeToEdgeImpl impl;

    private EdgeToEdge() {
    }
}
