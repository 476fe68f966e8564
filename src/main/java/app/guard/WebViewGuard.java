package app.guard;

import android.util.Log;
import android.webkit.WebView;

import app.screen.ModelCallback;

/** Drops WebView callbacks of a WebView that is no longer the web screen's current one (after a rebuild). */
public final class WebViewGuard {
    private WebViewGuard() {
    }

    public static boolean shouldSkip(String stage, WebView view, ModelCallback host) {
        WebView current = host.model.webView;
        if (view == current) {
            return false;
        }
        Log.i("webTrace", "skip stale callback stage=" + stage + " viewHash=" + System.identityHashCode(view)
                + " currentHash=" + System.identityHashCode(current));
        return true;
    }
}
