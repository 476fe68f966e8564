// Stand-in for androidx.core WindowInsetsControllerCompat.Impl26 (system UI flags, as Impl20 for what the app calls).
package systembars;

import android.view.Window;

import keyboard.KeyboardController;

public class BarsControllerApi26 extends BarsController {
    public BarsControllerApi26(Window window, KeyboardController keyboardController, int kind) {
        super(window, keyboardController, kind);
    }
}
