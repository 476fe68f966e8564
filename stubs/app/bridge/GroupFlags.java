// Stand-in for Compose's updateChangedFlags under a readable name.
package app.bridge;

public final class GroupFlags {
    public static int update(int flags) {
        return C.k_2.x(flags);
    }
}
