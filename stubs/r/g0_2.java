// Stand-in for foundation-layout's RowMeasurePolicy.
package r;

public final class g0_2 extends r0.z_2 {
    public final b_2 arrangement;

    public g0_2(b_2 arrangement) {
        this.arrangement = arrangement;
    }
}
