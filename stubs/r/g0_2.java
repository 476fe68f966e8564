// Stand-in for foundation-layout's RowMeasurePolicy.
package r;

public final class g0_2 extends r0.z_2 {
    public g0_2(b_2 arrangement) {
    }
}
