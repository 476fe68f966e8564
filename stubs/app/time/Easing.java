// Stand-in for a Compose easing under a readable name (STANDARD = FastOutSlowIn).
package app.time;

public final class Easing extends animation.CubicBezierEasing {
    public static final Easing STANDARD = new Easing(0.4f, 0f, 0.2f, 1f);

    public Easing(float a, float b, float c, float d) {
        super(a, b, c, d);
    }
}
