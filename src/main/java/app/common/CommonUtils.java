package app.common;

import java.io.Closeable;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.ranges.RangesKt;

/** Admin panel helpers: host normalising; clamp and closeFinally as in Kotlin's library. */
public final class CommonUtils {
    private static final Pattern HOST = Pattern.compile("^[a-z0-9]([a-z0-9-]*[a-z0-9])?(\\.[a-z0-9]([a-z0-9-]*[a-z0-9])?)+$");

    private CommonUtils() {
    }

    /** "https://Example.com:443/path" -> "example.com"; null if no valid host name is left. */
    public static String normalizeHost(String raw) {
        if (raw == null) {
            return null;
        }
        String host = raw.trim().toLowerCase(Locale.ROOT);
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        for (char stop : new char[]{'/', '?', '#'}) {
            int index = host.indexOf(stop);
            if (index >= 0) {
                host = host.substring(0, index);
            }
        }
        int at = host.lastIndexOf('@');
        if (at >= 0) {
            host = host.substring(at + 1);
        }
        int colon = host.indexOf(':');
        if (colon >= 0) {
            host = host.substring(0, colon);
        }
        while (host.endsWith(".")) {
            host = host.substring(0, host.length() - 1);
        }
        return HOST.matcher(host).matches() ? host : null;
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
