// Stand-in for Compose animation-core's easing constants (LinearEasing).
package animation;

public final class Easings {
    public static final CubicBezierEasing LINEAR = new CubicBezierEasing(0f, 0f, 1f, 1f);
}
