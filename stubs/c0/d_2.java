// Stand-in for Compose's DrawScope (y = size, C = drawArc); nothing is drawn here.
package c0;

public interface d_2 extends drawing.Painter {
    long y();

    void C(long color, float startAngle, float sweepAngle, long topLeft, long size, g_2 style);
}
