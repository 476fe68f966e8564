// Stand-in for a Compose animation Modifier (nothing is animated: the modifier is returned).
package app.ui;

public final class Modifiers {
    public static ui.Modifier animate(ui.Modifier modifier, int durationMillis, animation.CubicBezierEasing easing) {
        return modifier;
    }
}
