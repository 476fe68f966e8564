// Stand-in for androidx.core WindowInsetsControllerCompat.Impl30 (kind 1: the platform insets controller) and Impl20 (kind 0: system UI flags).
package systembars;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import compat.CompatBase;
import keyboard.KeyboardController;

public class BarsController extends CompatBase {
    public final Window window;
    public final KeyboardController keyboardController;
    public final int kind;

    public BarsController(Window window, KeyboardController keyboardController, int kind) {
        this.window = window;
        this.keyboardController = keyboardController;
        this.kind = kind;
    }

    @Override
    public void hideBars(int types) {
        if (kind == 1) {
            int platformTypes = 0;
            if ((types & STATUS_BARS) != 0) {
                platformTypes |= WindowInsets.Type.statusBars();
            }
            if ((types & NAVIGATION_BARS) != 0) {
                platformTypes |= WindowInsets.Type.navigationBars();
            }
            if ((types & 4) != 0) {
                platformTypes |= WindowInsets.Type.captionBar();
            }
            if ((types & IME) != 0) {
                platformTypes |= WindowInsets.Type.ime();
            }
            window.getInsetsController().hide(platformTypes);
            return;
        }
        if ((types & STATUS_BARS) != 0) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        if ((types & NAVIGATION_BARS) != 0) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if ((types & IME) != 0) {
            keyboardController.hide();
        }
    }

    @Override
    public void applyBarsBehavior() {
        if (kind == 1) {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            return;
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_IMMERSIVE)
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    protected final void setSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }
}
