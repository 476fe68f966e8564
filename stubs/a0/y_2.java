// Stand-in for Compose's ColorKt (obfuscated as a0.y_2): b(argb int) and c(argb long) = Color(...) as its packed long.
package a0;

public final class y_2 {
    public static long b(int argb) {
        return c(argb);
    }

    public static long c(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
