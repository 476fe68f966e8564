/*
 * Carries one string from the Turnstile page to the verifier on the main thread. Mode 0 treats the
 * payload as an error reason. Any other mode treats it as a token. When a challenge is pending,
 * that path either reports an empty_token error or builds a successful HumanVerificationResult and
 * hands it to the verifier's callback.
 */
package app.startup;

public final class TurnstileCallbackTask implements Runnable {
    public final TurnstileBridge bridge;
    public final String payload;
    public final int mode;
    public final TurnstileVerifier verifier;

    public TurnstileCallbackTask(TurnstileBridge bridge, TurnstileVerifier verifier, String payload, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.verifier = verifier;
        this.payload = payload;
    }

    // Ignores callbacks from a bridge that belongs to an earlier verification session.
    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // A bridge whose requestId no longer equals the verifier's sessionId belongs to an
                // older run; its call is dropped with no report.
                if (this.bridge.requestId == this.verifier.sessionId) {
                    this.verifier.reportError("turnstile_error", this.payload);
                }
                return;
            default:
                if (this.bridge.requestId == this.verifier.sessionId) {
                    // A null payload becomes an empty string before the A4.k_2.l0 check, so null
                    // cannot reach the result as a token.
                    String token = this.payload == null ? "" : this.payload;
                    HumanVerificationChallenge pending = this.verifier.pending;
                    // With no pending challenge the token is dropped and nothing is reported.
                    if (pending != null) {
                        if (A4.k_2.l0(token)) {
                            this.verifier.reportError(
                                    "empty_token",
                                    "Cloudflare Turnstile returned an empty token"
                            );
                        } else {
                            // The reported timing runs from the verifier's recorded start to the
                            // moment this task runs on the main thread, not to when the page
                            // called back.
                            long start = this.verifier.startedAt;
                            long end = System.currentTimeMillis();
                            HumanVerificationResult result = new HumanVerificationResult(
                                    token,
                                    pending.challengeId,
                                    pending.requestId,
                                    "guest_login",
                                    null,
                                    "guest_login",
                                    null,
                                    start,
                                    end,
                                    true,
                                    null,
                                    null,
                                    pending.extra
                            );
                            // Delivery happens only once, as in reportError. finished is set,
                            // every message still queued on the handler is removed, and callback
                            // is nulled before it is invoked. A second success, or a later error,
                            // therefore delivers nothing.
                            if (!this.verifier.finished) {
                                this.verifier.finished = true;
                                this.verifier.handler.removeCallbacksAndMessages(null);
                                r4.c_2 resultCallback = this.verifier.callback;
                                this.verifier.callback = null;
                                if (resultCallback != null) {
                                    resultCallback.f(result);
                                }
                            }
                        }
                    }
                }
        }
    }
}
