/*
 * Immutable record of one human-verification attempt. It holds the token or the error outcome, the
 * ids tying it to its challenge, the scene, an optional nonce, action and cData, start and finish
 * times, a success flag and an extra map. The constructor passes challengeId, requestId, scene and
 * extra to s4.h_2.e with their names before assigning anything. token, nonce, action, cData,
 * errorCode and errorMessage are stored as given. equals compares all thirteen fields, and
 * hashCode folds the same thirteen in the same order, counting a null optional string as 0.
 * toString prints a fixed provider name followed by every field.
 */
package app.startup;

import java.util.Map;

import l.S_2;
import B1.a_2;

public final class HumanVerificationResult {
    public final String token;
    public final String challengeId;
    public final String requestId;
    public final String scene;
    public final String nonce;
    public final String action;
    public final String cData;
    public final long startedAt;
    public final long finishedAt;
    /**
     * successful is stored on its own. The class does not tie it to token, errorCode or
     * errorMessage, so the caller decides which of those are set.
     */
    public final boolean successful;
    public final String errorCode;
    public final String errorMessage;
    public final Map extra;

    public HumanVerificationResult(String token, String challengeId, String requestId, String scene, String nonce, String action, String cData, long startedAt, long finishedAt, boolean successful, String errorCode, String errorMessage, Map extra) {
        s4.h_2.e(challengeId, "challengeId");
        s4.h_2.e(requestId, "requestId");
        s4.h_2.e(scene, "scene");
        s4.h_2.e(extra, "extra");
        this.token = token;
        this.challengeId = challengeId;
        this.requestId = requestId;
        this.scene = scene;
        this.nonce = nonce;
        this.action = action;
        this.cData = cData;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.successful = successful;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HumanVerificationResult)) {
            return false;
        }
        HumanVerificationResult other = (HumanVerificationResult) obj;
        // Every field takes part, including both timestamps. Two results for the same challenge
        // and request that started or finished at different times are therefore unequal.
        return s4.h_2.a(this.token, other.token) && s4.h_2.a(this.challengeId, other.challengeId) && s4.h_2.a(this.requestId, other.requestId) && s4.h_2.a(this.scene, other.scene) && s4.h_2.a(this.nonce, other.nonce) && s4.h_2.a(this.action, other.action) && s4.h_2.a(this.cData, other.cData) && this.startedAt == other.startedAt && this.finishedAt == other.finishedAt && this.successful == other.successful && s4.h_2.a(this.errorCode, other.errorCode) && s4.h_2.a(this.errorMessage, other.errorMessage) && s4.h_2.a(this.extra, other.extra);
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        // The hash starts from a fixed seed plus the token hash, with a null token counting as 0.
        // Each later field is then added to the running value, which is multiplied by 31.
        int hash = S_2.d(S_2.d(S_2.d((938323586 + (token == null ? 0 : token.hashCode())) * 31, this.challengeId, 31), this.requestId, 31), this.scene, 31);
        String nonce = this.nonce;
        int nonceHash = (hash + (nonce == null ? 0 : nonce.hashCode())) * 31;
        String action = this.action;
        int actionHash = (nonceHash + (action == null ? 0 : action.hashCode())) * 31;
        String cData = this.cData;
        // The two timestamps and the success flag are folded in after cData, through a_2.f and
        // S_2.c, each with the multiplier 31.
        int flagsHash = S_2.c(a_2.f(a_2.f((actionHash + (cData == null ? 0 : cData.hashCode())) * 31, 31, this.startedAt), 31, this.finishedAt), 31, this.successful);
        String errorCode = this.errorCode;
        int errorCodeHash = (flagsHash + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        // extra is added last without a further multiply and is dereferenced directly, so a null
        // extra throws here.
        return this.extra.hashCode() + ((errorCodeHash + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a_2.u("HumanVerificationResult(provider=cloudflare_turnstile, token=", this.token, ", challengeId=", this.challengeId, ", requestId=");
        S_2.p(builder, this.requestId, ", scene=", this.scene, ", nonce=");
        S_2.p(builder, this.nonce, ", action=", this.action, ", cData=");
        // StringBuilder.append writes the text null for a null cData, errorCode or errorMessage
        // rather than failing.
        builder.append(this.cData);
        builder.append(", startedAt=");
        builder.append(this.startedAt);
        builder.append(", finishedAt=");
        builder.append(this.finishedAt);
        builder.append(", successful=");
        builder.append(this.successful);
        builder.append(", errorCode=");
        builder.append(this.errorCode);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", extra=");
        builder.append(this.extra);
        builder.append(")");
        return builder.toString();
    }
}
