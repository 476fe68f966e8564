// Stand-in for foundation-layout's SizeKt (a = Modifier.defaultMinSize): nothing is laid out, the empty modifier is returned.
package r;

public final class k0_2 {
    public static T.l_2 a(float minWidth, float minHeight) {
        return androidx.compose.ui.Modifier.Companion;
    }
}
