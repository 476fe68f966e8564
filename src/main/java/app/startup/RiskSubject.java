/*
 * Identifies whom a risk event concerns through three optional ids, any of which the constructor
 * can force to null through a bit mask. RiskCollectPayload.toJson writes each id through
 * Utils.putOpt, and toString and hashCode keep a fixed inviteUserId slot that matches the null
 * invite_user_id written to JSON.
 */
package app.startup;

import app.text.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RiskSubject {
    public final String userId;
    public final String accountId;
    public final String sessionId;

    // bits 1, 2 and 4 of mask replace userId, accountId and sessionId with null
    public RiskSubject(String userId, int mask, String accountId, String sessionId) {
        // Example: mask 5 (bits 1 and 4) keeps only accountId, so userId and sessionId become null
        // even when non-null values are passed; mask 0 keeps all three as given.
        this.userId = (mask & 1) != 0 ? null : userId;
        this.accountId = (mask & 2) != 0 ? null : accountId;
        this.sessionId = (mask & 4) != 0 ? null : sessionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RiskSubject) {
            RiskSubject riskSubject = (RiskSubject) obj;
            if (Intrinsics.areEqual(this.userId, riskSubject.userId) && Intrinsics.areEqual(this.accountId, riskSubject.accountId) && Intrinsics.areEqual(this.sessionId, riskSubject.sessionId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each null id contributes 0; the trailing multiply by 31 is the slot of the always-null
     * inviteUserId shown by toString.
     */
    public final int hashCode() {
        String userId = this.userId;
        int hash = (userId == null ? 0 : userId.hashCode()) * 31;
        String accountId = this.accountId;
        int hash2 = (hash + (accountId == null ? 0 : accountId.hashCode())) * 31;
        String sessionId = this.sessionId;
        return (hash2 + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
    }

    public final String toString() {
        StringBuilder sb = DataClassHelper.startBuilder("RiskSubject(userId=", this.userId, ", accountId=", this.accountId, ", sessionId=");
        return DataClassHelper.appendAndFinish(sb, this.sessionId, ", inviteUserId=null)");
    }
}
