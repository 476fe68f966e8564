// Stand-in for androidx.activity EdgeToEdgeApi35 (bars are transparent by the platform; contrast and appearance only).
package activity;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        setDecorFitsSystemWindows(window, false);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
        setAppearanceLightStatusBars(window, view, !statusBarIsDark);
        setAppearanceLightNavigationBars(window, view, !navigationBarIsDark);
    }
}
