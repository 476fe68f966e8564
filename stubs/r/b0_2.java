// Stand-in for foundation-layout's PaddingValues.
package r;

public final class b0_2 {
    public b0_2(float start, float top, float end, float bottom) {
    }
}
