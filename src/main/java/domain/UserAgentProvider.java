package domain;

import android.content.Context;
import android.webkit.WebSettings;

/** The User-Agent the app sends: a base agent followed by the app's own token. */
public final class UserAgentProvider {
    public static String format(String base) {
        return base + " ComeApp/Android";
    }

    public static String userAgent(Context context) {
        String base = context != null ? WebSettings.getDefaultUserAgent(context) : System.getProperty("http.agent");
        return format(base == null ? "Android" : base);
    }
}
