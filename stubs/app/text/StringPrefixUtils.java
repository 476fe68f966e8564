// Adapter for kotlin.text.StringsKt (named app.text.StringPrefixUtils; combine = R8's concatenation outline).
package app.text;

import kotlin.text.StringsKt;

public final class StringPrefixUtils {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(String s) {
        return StringsKt.toIntOrNull(s);
    }

    public static String combine(String a, String b) {
        return a + b;
    }
}
