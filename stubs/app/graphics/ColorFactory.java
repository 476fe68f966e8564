// Stand-in for Compose's ColorKt.Color(argb) under a readable name.
package app.graphics;

public final class ColorFactory {
    public static long fromArgb(long argb) {
        return a0.y_2.c(argb);
    }
}
