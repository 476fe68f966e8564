// Stand-in for Compose's SnapshotKt (c = lock, i = apply observers, a = the global snapshot); no snapshot system here.
package R;

public final class n_2 {
    public static final Object c = new Object();
    public static final java.util.List i = new java.util.ArrayList();
    public static final k_2 a = new k_2();
}
