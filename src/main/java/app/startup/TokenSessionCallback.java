/*
 * Callback that settles TokenRequester.pendingToken for one token session. Variant 0 completes it
 * with the received token. Any other variant completes it with null and keeps nothing of the
 * reason string. Both act only when the stored session's id matches the currently active session,
 * so callbacks from a replaced session are ignored.
 */
package app.startup;

import app.bridge2.TokenRequester;
import app.bridge2.TokenSession;

import kotlinx.coroutines.CompletableDeferred;

public final class TokenSessionCallback implements r4.c_2 {
    public final int variant;
    public final TokenSession session;

    public TokenSessionCallback(TokenSession session, int variant) {
        this.variant = variant;
        this.session = session;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.variant) {
            case 0:
                TokenSession session = this.session;
                String token = (String) obj;
                s4.h_2.e(token, "token");
                long sessionId = session.id;
                TokenSession current = (TokenSession) TokenRequester.activeSession.getValue();
                // If there is no active session, or its id differs, the token is discarded and
                // nothing is completed.
                if (current != null && current.id == sessionId) {
                    CompletableDeferred pending = TokenRequester.pendingToken;
                    if (pending != null) {
                        // CompletableDeferred.complete takes effect only once. A later success or
                        // failure for the same deferred returns false and changes nothing.
                        pending.complete(token);
                    }
                }
                return e4.n_2.a;
            default:
                TokenSession session2 = this.session;
                s4.h_2.e((String) obj, "reason");
                long sessionId2 = session2.id;
                TokenSession current2 = (TokenSession) TokenRequester.activeSession.getValue();
                if (current2 != null && current2.id == sessionId2) {
                    CompletableDeferred pending2 = TokenRequester.pendingToken;
                    if (pending2 != null) {
                        // Failure completes the same deferred with null; the reason itself is not
                        // passed on.
                        pending2.complete(null);
                    }
                }
                return e4.n_2.a;
        }
    }
}
