// Stand-in for foundation-layout's PaddingKt (k = Modifier.padding(PaddingValues)): nothing is laid out, the modifier is returned.
package r;

public final class W_2 {
    public static T.l_2 k(T.l_2 modifier, b0_2 padding) {
        return modifier;
    }
}
