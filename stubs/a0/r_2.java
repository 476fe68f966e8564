// Stand-in for Compose's Color boxed (obfuscated as a0.r_2); g = Color.Unspecified.
package a0;

public final class r_2 extends androidx.compose.ui.graphics.Color {
    public static final long g = androidx.compose.ui.graphics.Color.Companion.getUnspecified().getValue();

    public r_2(long value) {
        super(value);
    }
}
