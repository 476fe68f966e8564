// Adapter for kotlin.text.StringsKt (obfuscated as A4.k_2; z0 = trim, l0 = isBlank, C0 = trimStart, j0/i0 = indexOf, y0 = take).
package A4;

import kotlin.text.StringsKt;

public final class k_2 {
    public static CharSequence z0(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static boolean l0(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static String C0(String s, char c) {
        return StringsKt.trimStart(s, c);
    }

    public static int j0(CharSequence s, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, other, startIndex, ignoreCase);
    }

    public static int i0(CharSequence s, char c, int startIndex, int mask) {
        return StringsKt.indexOf(s, c, startIndex, false);
    }

    public static String y0(int n, String s) {
        return StringsKt.take(s, n);
    }
}
