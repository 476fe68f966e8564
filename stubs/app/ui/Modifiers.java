// Stand-in for a Compose animation Modifier (nothing is animated: the modifier is returned).
package app.ui;

import androidx.compose.ui.Modifier;

public final class Modifiers {
    public static Modifier animate(Modifier modifier, int durationMillis, animation.CubicBezierEasing easing) {
        return modifier;
    }
}
