// Stand-in for foundation-layout's PaddingValues.
package r;

public final class b0_2 {
    public final float start, top, end, bottom;

    public b0_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
