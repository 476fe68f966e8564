// Stand-in for Compose's drawscope Stroke(width, miter, cap, join, defaults).
package c0;

public final class g_2 extends drawing.Stroke {
    public g_2(float width, float miter, int cap, int join, int defaults) {
        super(width, miter, cap, join);
    }
}
