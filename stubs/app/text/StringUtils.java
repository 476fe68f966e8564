// Adapter for kotlin.text.StringsKt (named app.text.StringUtils; truncate(n, s) = take(s, n)).
package app.text;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static String trim(String s) {
        return StringsKt.trim((CharSequence) s).toString();
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static String trimStart(String s, String chars) {
        return StringsKt.trimStart(s, chars.toCharArray());
    }

    public static String trimEnd(String s, String chars) {
        return StringsKt.trimEnd(s, chars.toCharArray());
    }

    public static String trimEnd(String s, char... chars) {
        return StringsKt.trimEnd(s, chars);
    }

    public static List lines(CharSequence s) {
        return StringsKt.lines(s);
    }

    public static String removePrefix(String s, CharSequence prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String truncate(int n, String s) {
        return StringsKt.take(s, n);
    }
}
