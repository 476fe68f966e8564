/*
 * Tears down an old WebView inside a coroutine and records two analytics events around the
 * teardown. The loading page is stopped, both clients are replaced by plain default ones, and the
 * view is detached from its parent and then destroyed. An event with stage
 * old_webview_stop_loading is sent before the detach, and one with stage old_webview_destroyed is
 * sent after destroy. Each event carries the reason, the target URL and the old view's identity
 * hash, and the second also adds the hash of the view the holder then refers to, so the two views
 * can be told apart.
 */
package app.webview;

import kotlinx.coroutines.CoroutineScope;

import app.bridge2.Analytics;
import app.functions.Getter;
import app.screen.ModelCallback;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import k4.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class WebViewRebuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final java.lang.String targetUrl;
    public final android.webkit.WebView webView;
    public final Getter logSupplier;
    public final java.lang.String reason;
    public final ModelCallback webViewHolder;

    public WebViewRebuilder(android.webkit.WebView webView, Getter logSupplier, java.lang.String reason, java.lang.String targetUrl, ModelCallback webViewHolder, Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
        this.logSupplier = logSupplier;
        this.reason = reason;
        this.targetUrl = targetUrl;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is the coroutine scope and the second is the continuation. A fresh
        // instance is created for each call and its body runs at once.
        return ((WebViewRebuilder) k((Continuation) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object value) {
        // Copies every captured value into the new instance, so each run acts on the same old
        // WebView, reason and target.
        return new WebViewRebuilder(this.webView, this.logSupplier, this.reason, this.targetUrl, this.webViewHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            android.webkit.WebView webView = this.webView;
            try {
                // A failure here is ignored, so teardown still proceeds to destroy.
                webView.stopLoading();
            } catch (java.lang.Exception unused) {
            }
            // logSupplier provides the base JSON for each event, and the stage and context fields
            // are added on top of it.
            org.json.JSONObject stopPayload = (org.json.JSONObject) this.logSupplier.get();
            stopPayload.put("stage", "old_webview_stop_loading");
            stopPayload.put("reason", this.reason);
            stopPayload.put("target_url", this.targetUrl);
            stopPayload.put("old_webview_hash", System.identityHashCode(webView));
            Analytics.track("webview_rebuild", stopPayload);
            // Replacing the clients detaches the previously installed handlers, so callbacks the
            // old view still fires during teardown do not reach them.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient());
            android.view.ViewParent parent = webView.getParent();
            android.view.ViewGroup viewGroup = parent instanceof android.view.ViewGroup ? (android.view.ViewGroup) parent : null;
            // A view without a ViewGroup parent is simply destroyed in place.
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            // Destroy comes only after removal from the parent. Below this point the old view is
            // used only for its identity hash.
            webView.destroy();
            org.json.JSONObject destroyPayload = (org.json.JSONObject) this.logSupplier.get();
            destroyPayload.put("stage", "old_webview_destroyed");
            destroyPayload.put("reason", this.reason);
            destroyPayload.put("target_url", this.targetUrl);
            destroyPayload.put("old_webview_hash", System.identityHashCode(webView));
            destroyPayload.put("new_webview_hash", System.identityHashCode(this.webViewHolder.owner.webView));
            Analytics.track("webview_rebuild", destroyPayload);
            return Unit.INSTANCE;
        } catch (java.lang.Throwable thrown) {
            // Anything thrown, including failures from the analytics calls, propagates to the
            // coroutine unchanged rather than being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Propagates checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
