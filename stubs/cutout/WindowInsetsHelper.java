// Stand-in for the androidx display-cutout helper MainActivity calls: content may draw into short-edge cutouts.
package cutout;

import android.view.WindowManager;

public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
