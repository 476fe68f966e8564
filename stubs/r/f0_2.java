// Stand-in for foundation-layout's RowKt (a = rowMeasurePolicy).
package r;

public final class f0_2 {
    public static g0_2 a(b_2 arrangement, C.M_2 composer) {
        return new g0_2(arrangement);
    }
}
