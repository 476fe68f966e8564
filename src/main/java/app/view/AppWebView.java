package app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.bridge2.JsBridgeManager;

/** The app's WebView: JavaScript and DOM storage on, with its own JS bridge. */
public class AppWebView extends WebView {
    private final JsBridgeManager jsBridgeManager;

    @SuppressLint("SetJavaScriptEnabled")
    public AppWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setSupportMultipleWindows(false);
        jsBridgeManager = new JsBridgeManager(this);
    }

    public final JsBridgeManager getJsBridgeManager() {
        return jsBridgeManager;
    }
}
