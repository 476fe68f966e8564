// Stand-in for Compose's TextUnitKt: sp and em as packed TextUnit longs.
package androidx.compose.ui.unit;

public final class TextUnitKt {
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static long em(double value) {
        return 0x200000000L | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }
}
