/*
 * Holds the state of one Turnstile run in a WebView: the pending challenge, the result callback,
 * the start time, and the session id that bridges and tasks check against to drop stale events.
 * The finished flag, together with clearing callback, lets each run deliver at most one result
 * through either reportError or the success path in TurnstileCallbackTask. The fields are
 * unguarded, so they are read and written through tasks posted to the main-looper handler.
 */
package app.startup;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class TurnstileVerifier {
    /**
     * Bound to the main looper, so posted bridge callbacks run on the UI thread. Calling
     * removeCallbacksAndMessages(null) on it cancels everything still queued.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WebView webView;
    public boolean finished;
    public HumanVerificationChallenge pending;
    public r4.c_2 callback;
    public long startedAt;
    public long sessionId;

    public TurnstileVerifier(WebView webView) {
        super();
        Intrinsics.checkNotNullParameter(webView, "webView");
        this.webView = webView;
    }

    // Delivers a failed result for the pending challenge; only the first result is delivered.
    public final void reportError(String errorCode, String errorMessage) {
        HumanVerificationChallenge challenge = this.pending;
        // With no pending challenge nothing is reported and finished stays unchanged, so a later
        // result can still be delivered.
        if (challenge != null) {
            HumanVerificationResult result = new HumanVerificationResult(
                    null,
                    challenge.challengeId,
                    challenge.requestId,
                    "guest_login",
                    null,
                    "guest_login",
                    null,
                    this.startedAt,
                    System.currentTimeMillis(),
                    false,
                    errorCode,
                    errorMessage != null ? A4.k_2.y0(240, errorMessage) : null,
                    challenge.extra
            );
            if (!this.finished) {
                this.finished = true;
                // Tasks queued on the handler before this point, such as a late bridge event, are
                // removed so they cannot run after the result.
                this.handler.removeCallbacksAndMessages(null);
                r4.c_2 resultCallback = this.callback;
                this.callback = null;
                if (resultCallback != null) {
                    resultCallback.f(result);
                }
            }
        }
    }
}
