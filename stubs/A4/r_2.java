// Adapter for kotlin.text.StringsKt (obfuscated as A4.r_2; Y = startsWith, U = endsWith, a0 = toLongOrNull).
package A4;

import kotlin.text.StringsKt;

public final class r_2 {
    public static boolean Y(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean U(String s, String suffix) {
        return StringsKt.endsWith(s, suffix, false);
    }

    public static Long a0(String s) {
        return StringsKt.toLongOrNull(s);
    }
}
