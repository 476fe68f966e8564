// Stand-in for the lost body of Compose ViewLayer's outline provider (getOutline; no outline resolver here: the outline stays empty).
package util;

public final class ViewLayerOutline {
    public static void getOutline(androidx.compose.ui.platform.ViewLayer view) {
    }
}
