// Stand-in for Compose's ConstraintsKt.offset(horizontal, vertical) on packed Constraints (no layout here: unchanged).
package constraints;

public final class ConstraintFactory {
    public static long offset(int horizontal, int vertical, long constraints) {
        return constraints;
    }
}
