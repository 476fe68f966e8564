/*
 * Immutable value for one human-verification challenge: a site key, a challenge id, a request id,
 * a base URL and an extra map. equals compares these five with their own equals, and hashCode
 * mixes the same five, so objects that are equal also share a hash. toString also prints provider,
 * scene, nonce, action, cData, issuedAt and expiresAt as fixed text that no field feeds.
 */
package app.startup;

import java.util.Map;

import l.S_2;
import B1.a_2;

public final class HumanVerificationChallenge {
    public final String siteKey;
    public final String challengeId;
    public final String requestId;
    public final String baseUrl;
    public final Map extra;

    public HumanVerificationChallenge(String siteKey, String challengeId, String requestId, String baseUrl, Map extra) {
        this.siteKey = siteKey;
        this.challengeId = challengeId;
        this.requestId = requestId;
        this.baseUrl = baseUrl;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HumanVerificationChallenge)) {
            return false;
        }
        HumanVerificationChallenge other = (HumanVerificationChallenge) obj;
        // Each field is dereferenced directly, so all five must be non-null; a null field here
        // throws instead of returning false.
        return this.siteKey.equals(other.siteKey) && this.challengeId.equals(other.challengeId) && this.requestId.equals(other.requestId) && this.baseUrl.equals(other.baseUrl) && this.extra.equals(other.extra);
    }

    @Override
    public final int hashCode() {
        // The first four fields are folded through S_2.d with multipliers of 31. extra is added
        // last and is dereferenced directly, so a null extra throws here too.
        return this.extra.hashCode() + S_2.d((((((this.requestId.hashCode() + S_2.d(S_2.d(938323586, this.siteKey, 31), this.challengeId, 31)) * 31) + 1464909378) * 961) + 1464909378) * 961, this.baseUrl, 29791);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a_2.u("HumanVerificationChallenge(provider=cloudflare_turnstile, siteKey=", this.siteKey, ", challengeId=", this.challengeId, ", requestId=");
        S_2.p(builder, this.requestId, ", scene=guest_login, nonce=null, action=guest_login, cData=null, baseUrl=", this.baseUrl, ", issuedAt=null, expiresAt=null, extra=");
        builder.append(this.extra);
        builder.append(")");
        return builder.toString();
    }
}
