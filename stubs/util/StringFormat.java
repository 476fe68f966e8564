// Stand-in for the lost body of Compose ViewLayer's outline provider (no outline resolver here: the outline stays empty).
package util;

public final class StringFormat {
    public static void fail(androidx.compose.ui.platform.ViewLayer view) {
    }
}
