// Stand-in for Compose animation-core's CubicBezierEasing (control points; nothing is animated here).
package animation;

public class CubicBezierEasing {
    public CubicBezierEasing(float a, float b, float c, float d) {
    }
}
