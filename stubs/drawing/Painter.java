// Stand-in for Compose's DrawScope (toPx, drawPath, drawFilled); nothing is drawn here.
package drawing;

public interface Painter {
    float toPx(float dp);

    void drawPath(Draw draw, float width, float height, float strokeWidth);

    static void drawFilled(Painter scope, Draw draw, float width, float height) {
    }
}
