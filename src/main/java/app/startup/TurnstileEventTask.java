/*
 * Reports an expired token (mode 0) or an interactive timeout (any other mode) as a verification
 * error, on the thread that runs the task.
 */
package app.startup;

public final class TurnstileEventTask implements Runnable {
    public final int mode;
    public final TurnstileBridge bridge;
    public final TurnstileVerifier verifier;

    public TurnstileEventTask(TurnstileBridge turnstileBridge, TurnstileVerifier turnstileVerifier, int mode) {
        this.mode = mode;
        this.bridge = turnstileBridge;
        this.verifier = turnstileVerifier;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Events from a bridge whose requestId differs from the verifier's sessionId come
                // from an older run and are ignored.
                if (this.bridge.requestId == this.verifier.sessionId) {
                    this.verifier.reportError("turnstile_token_expired", "Cloudflare Turnstile token expired");
                }
                break;
            default:
                if (this.bridge.requestId == this.verifier.sessionId) {
                    this.verifier.reportError("turnstile_interactive_timeout", "Cloudflare Turnstile interactive timeout");
                }
                break;
        }
    }
}
