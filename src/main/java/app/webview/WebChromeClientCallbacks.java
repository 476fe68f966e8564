/*
 * Immutable bundle of the five callbacks that AppWebChromeClient delegates to, with data-class
 * style equality. equals and hashCode dereference every field, so none may be null, and two
 * bundles are equal only when every pair of callbacks is equal.
 */
package app.webview;

import r4.c_2;

import app.action.Action;
import app.reference.Reference2;
import app.webscreen.WebLogger;

public final class WebChromeClientCallbacks {
    public final WebLogger logSnapshot;
    /**
     * Receives the load progress number that the WebView reports.
     */
    public final c_2 onProgressChanged;
    public final Reference2 onShowCustomView;
    public final Action onHideCustomView;
    /**
     * Receives the path callback and the chooser parameters. Its result is cast to Boolean by the
     * caller.
     */
    public final r4.e onShowFileChooser;

    public WebChromeClientCallbacks(WebLogger logSnapshot, c_2 onProgressChanged, Reference2 onShowCustomView,
            Action onHideCustomView, r4.e onShowFileChooser) {
        this.logSnapshot = logSnapshot;
        this.onProgressChanged = onProgressChanged;
        this.onShowCustomView = onShowCustomView;
        this.onHideCustomView = onHideCustomView;
        this.onShowFileChooser = onShowFileChooser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebChromeClientCallbacks) {
                WebChromeClientCallbacks that = (WebChromeClientCallbacks) other;
                if (logSnapshot.equals(that.logSnapshot) && onProgressChanged.equals(that.onProgressChanged)
                        && onShowCustomView.equals(that.onShowCustomView)
                        && onHideCustomView.equals(that.onHideCustomView)
                        && onShowFileChooser.equals(that.onShowFileChooser)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running total is multiplied by 31 before the next field's hash is added, so field
        // order matters. For example, field hashes 1, 2, 3, 4, 5 give 31, then 1023, then 31806,
        // then 986110, and finally 986115.
        int result = logSnapshot.hashCode() * 31;
        result = (onProgressChanged.hashCode() + result) * 31;
        result = (onShowCustomView.hashCode() + result) * 31;
        result = (onHideCustomView.hashCode() + result) * 31;
        return onShowFileChooser.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "WebChromeClientCallbacks(logSnapshot=" + logSnapshot + ", onProgressChanged=" + onProgressChanged
                + ", onShowCustomView=" + onShowCustomView + ", onHideCustomView=" + onHideCustomView
                + ", onShowFileChooser=" + onShowFileChooser + ")";
    }
}
