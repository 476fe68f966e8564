package app.action;

import android.webkit.WebView;

import app.webview.WebTraceCallback;

/** Runnables posted to a WebView; kind 4 evaluates a JS state probe and logs the result for [stage]. */
public final class PostAction implements Runnable {
    public static final String STATE_PROBE = "(function() {\n    try {\n        return JSON.stringify({\n            href: String(window.location.href),\n            readyState: String(document.readyState),\n            bodyChildren: document.body ? document.body.childElementCount : -1,\n            title: document.title || ''\n        });\n    } catch (e) {\n        return JSON.stringify({ error: String(e) });\n    }\n})();";

    public final int kind;
    public final WebView view;
    public final String stage;

    public PostAction(int kind, WebView view, String stage) {
        this.kind = kind;
        this.view = view;
        this.stage = stage;
    }

    @Override
    public final void run() {
        WebTraceCallback callback = new WebTraceCallback(stage, 0);
        view.evaluateJavascript(STATE_PROBE, callback::invoke);
    }
}
