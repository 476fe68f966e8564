// Stand-in for androidx.activity EdgeToEdgeBase (below API 26: status bar colour and appearance only).
package activity;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class EdgeToEdgeBase implements EdgeToEdgeImpl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.darkScrim);
        setAppearanceLightStatusBars(window, view, !statusBarIsDark);
    }

    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
    }

    // WindowCompat.setDecorFitsSystemWindows
    static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else {
            View decorView = window.getDecorView();
            int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            int visibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~layoutFlags : visibility | layoutFlags);
        }
    }

    // WindowInsetsControllerCompat.setAppearanceLightStatusBars
    static void setAppearanceLightStatusBars(Window window, View view, boolean light) {
        setAppearance(window, view, light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // WindowInsetsControllerCompat.setAppearanceLightNavigationBars
    static void setAppearanceLightNavigationBars(Window window, View view, boolean light) {
        setAppearance(window, view, light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    private static void setAppearance(Window window, View view, boolean light, int appearance, int uiFlag) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.getInsetsController().setSystemBarsAppearance(light ? appearance : 0, appearance);
        } else {
            int visibility = view.getSystemUiVisibility();
            view.setSystemUiVisibility(light ? visibility | uiFlag : visibility & ~uiFlag);
        }
    }
}
