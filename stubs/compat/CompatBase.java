// Stand-in for androidx.core WindowInsetsControllerCompat.Impl (hideBars, applyBarsBehavior) merged by R8 with kotlin.io closeFinally.
package compat;

import java.io.Closeable;

public abstract class CompatBase {
    // WindowInsetsCompat.Type bits
    public static final int STATUS_BARS = 1;
    public static final int NAVIGATION_BARS = 2;
    public static final int IME = 8;

    public abstract void hideBars(int types);

    // setSystemBarsBehavior(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
    public abstract void applyBarsBehavior();

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }
}
