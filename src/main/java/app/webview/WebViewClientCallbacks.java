/*
 * Immutable bundle of eleven collaborators for WebView client events. They are holders for the
 * current WebView and the JS bridge, a snapshot logger, and handlers for page start, finish and
 * commit, load, HTTP and SSL errors, and renderer loss. equals, hashCode and toString cover every
 * field in declaration order, and each field is dereferenced there, so none may be null.
 */
package app.webview;

import app.screen.ModelCallback;
import app.reference.Reference2;
import app.webscreen.RenderProcessGoneHandler;
import app.webscreen.WebLogger;

public final class WebViewClientCallbacks {
    public final ModelCallback currentWebView;
    public final ModelCallback jsBridgeManager;
    public final WebLogger logSnapshot;
    public final Reference2 onPageStarted;
    public final Reference2 onPageFinished;
    public final Reference2 onPageCommitVisible;
    public final Reference2 onLegacyLoadError;
    /**
     * Typed as WebLogger, like logSnapshot, while the other load-error handlers are Reference2.
     */
    public final WebLogger onMainFrameLoadError;
    public final Reference2 onMainFrameHttpError;
    public final Reference2 onSslError;
    public final RenderProcessGoneHandler onRenderProcessGone;

    /**
     * Arguments are stored as given, with no null checks. A null passed here surfaces later as a
     * NullPointerException in equals or hashCode.
     */
    public WebViewClientCallbacks(ModelCallback currentWebView, ModelCallback jsBridgeManager, WebLogger logSnapshot,
            Reference2 onPageStarted, Reference2 onPageFinished, Reference2 onPageCommitVisible,
            Reference2 onLegacyLoadError, WebLogger onMainFrameLoadError,
            Reference2 onMainFrameHttpError, Reference2 onSslError,
            RenderProcessGoneHandler onRenderProcessGone) {
        this.currentWebView = currentWebView;
        this.jsBridgeManager = jsBridgeManager;
        this.logSnapshot = logSnapshot;
        this.onPageStarted = onPageStarted;
        this.onPageFinished = onPageFinished;
        this.onPageCommitVisible = onPageCommitVisible;
        this.onLegacyLoadError = onLegacyLoadError;
        this.onMainFrameLoadError = onMainFrameLoadError;
        this.onMainFrameHttpError = onMainFrameHttpError;
        this.onSslError = onSslError;
        this.onRenderProcessGone = onRenderProcessGone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebViewClientCallbacks) {
                WebViewClientCallbacks that = (WebViewClientCallbacks) other;
                // Fields are compared in declaration order, and evaluation stops at the first pair
                // that differs.
                if (currentWebView.equals(that.currentWebView) && jsBridgeManager.equals(that.jsBridgeManager)
                        && logSnapshot.equals(that.logSnapshot) && onPageStarted.equals(that.onPageStarted)
                        && onPageFinished.equals(that.onPageFinished)
                        && onPageCommitVisible.equals(that.onPageCommitVisible)
                        && onLegacyLoadError.equals(that.onLegacyLoadError)
                        && onMainFrameLoadError.equals(that.onMainFrameLoadError)
                        && onMainFrameHttpError.equals(that.onMainFrameHttpError)
                        && onSslError.equals(that.onSslError)
                        && onRenderProcessGone.equals(that.onRenderProcessGone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field hash is added to the running total, which is then multiplied by 31, and the
        // last field is added without multiplying. Reordering the fields therefore changes every
        // hash.
        int result = currentWebView.hashCode() * 31;
        result = (jsBridgeManager.hashCode() + result) * 31;
        result = (logSnapshot.hashCode() + result) * 31;
        result = (onPageStarted.hashCode() + result) * 31;
        result = (onPageFinished.hashCode() + result) * 31;
        result = (onPageCommitVisible.hashCode() + result) * 31;
        result = (onLegacyLoadError.hashCode() + result) * 31;
        result = (onMainFrameLoadError.hashCode() + result) * 31;
        result = (onMainFrameHttpError.hashCode() + result) * 31;
        result = (onSslError.hashCode() + result) * 31;
        return onRenderProcessGone.hashCode() + result;
    }

    @Override
    public final String toString() {
        // All eleven fields are listed by name, each rendered through its own toString.
        return "WebViewClientCallbacks(currentWebView=" + currentWebView + ", jsBridgeManager=" + jsBridgeManager
                + ", logSnapshot=" + logSnapshot + ", onPageStarted=" + onPageStarted + ", onPageFinished="
                + onPageFinished + ", onPageCommitVisible=" + onPageCommitVisible + ", onLegacyLoadError="
                + onLegacyLoadError + ", onMainFrameLoadError=" + onMainFrameLoadError + ", onMainFrameHttpError="
                + onMainFrameHttpError + ", onSslError=" + onSslError + ", onRenderProcessGone="
                + onRenderProcessGone + ")";
    }
}
