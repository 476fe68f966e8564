/*
 * Logs page loads and load errors for the verification WebView. A main-frame load error becomes a
 * webview_load_error failure on the verifier.
 */
package app.startup;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class TurnstileWebViewClient extends WebViewClient {
    public final TurnstileVerifier verifier;

    public TurnstileWebViewClient(TurnstileVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Only logs; a finished page load never reports a result by itself.
        Log.i("TurnstileVerifier", "page finished url=" + url);
    }

    // Only a main-frame load error fails the verification.
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        // Errors for subresources such as scripts or images are logged but do not fail
        // verification.
        boolean isMainFrame = request.isForMainFrame();
        Uri url = request.getUrl();
        int errorCode = error.getErrorCode();
        CharSequence errorMessage = error.getDescription();
        Log.w(
                "TurnstileVerifier",
                "load error main=" + isMainFrame + " url=" + url + " code=" + errorCode + " desc=" + errorMessage
        );
        if (request.isForMainFrame()) {
            CharSequence description = error.getDescription();
            // A null description is passed on as a null message, and reportError keeps it null.
            String message = description == null ? null : description.toString();
            this.verifier.reportError("webview_load_error", message);
        }
    }
}
