// Stand-in for Compose's MeasureScope (roundToPx, layout).
package layout;

public interface MeasureScope {
    int roundToPx(float dp);

    Object layout(int width, int height, java.util.Map alignmentLines, Object placement);
}
