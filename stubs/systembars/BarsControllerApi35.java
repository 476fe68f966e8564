// Stand-in for androidx.core WindowInsetsControllerCompat.Impl35 (the platform insets controller, as Impl30 for what the app calls).
package systembars;

import android.view.Window;

import keyboard.KeyboardController;

public class BarsControllerApi35 extends BarsController {
    public BarsControllerApi35(Window window, KeyboardController keyboardController, int kind) {
        super(window, keyboardController, kind);
    }
}
