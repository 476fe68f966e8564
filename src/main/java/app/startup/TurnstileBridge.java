/*
 * Exposes the Turnstile page's JavaScript callbacks, each bridge tagged with the requestId of the
 * session it was created for. Each method only posts a task to the verifier's main-looper handler.
 * The tasks then compare requestId with the verifier's current sessionId and drop calls from stale
 * sessions.
 */
package app.startup;

import android.webkit.JavascriptInterface;

// JavaScript callbacks from the Turnstile page; each one is handed to the main thread.
public final class TurnstileBridge {
    public final TurnstileVerifier verifier;
    public final long requestId;

    public TurnstileBridge(TurnstileVerifier verifier, long requestId) {
        this.verifier = verifier;
        this.requestId = requestId;
    }

    @JavascriptInterface
    public final void onSuccess(String token) {
        // Mode 1 in TurnstileCallbackTask is the token path; mode 0 reports the string as an error
        // reason.
        this.verifier.handler.post(new TurnstileCallbackTask(this, this.verifier, token, 1));
    }

    @JavascriptInterface
    public final void onError(String reason) {
        this.verifier.handler.post(new TurnstileCallbackTask(this, this.verifier, reason, 0));
    }

    @JavascriptInterface
    public final void onExpired() {
        // Mode 0 in TurnstileEventTask reports token expiry; mode 1 reports an interactive
        // timeout.
        this.verifier.handler.post(new TurnstileEventTask(this, this.verifier, 0));
    }

    @JavascriptInterface
    public final void onTimeout() {
        this.verifier.handler.post(new TurnstileEventTask(this, this.verifier, 1));
    }
}
