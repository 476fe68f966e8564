// Stand-in for Compose's updateChangedFlags (RecomposeScopeImplKt) under a readable name.
package app.bridge;

public final class ComposerHelper {
    public static int updateChangedFlags(int flags) {
        return C.k_2.x(flags);
    }
}
