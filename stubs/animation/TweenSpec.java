// Stand-in for Compose animation-core's TweenSpec(duration, delay, easing).
package animation;

public final class TweenSpec {
    public TweenSpec(int durationMillis, int delay, CubicBezierEasing easing) {
    }
}
