// Stand-in for foundation-layout's BoxKt (d = maybeCachedBoxMeasurePolicy).
package r;

public final class m_2 {
    public static r0.z_2 d(T.a_2 alignment, boolean propagateMinConstraints) {
        return new r0.z_2();
    }
}
