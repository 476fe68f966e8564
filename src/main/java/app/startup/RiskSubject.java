package app.startup;

import app.text.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RiskSubject {
    public final String userId;
    public final String accountId;
    public final String sessionId;

    // bits 1, 2 and 4 of mask replace userId, accountId and sessionId with null
    public RiskSubject(String userId, int mask, String accountId, String sessionId) {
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

    public final int hashCode() {
        String str = this.userId;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.accountId;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.sessionId;
        return (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
    }

    public final String toString() {
        StringBuilder sbStartBuilder = DataClassHelper.startBuilder("RiskSubject(userId=", this.userId, ", accountId=", this.accountId, ", sessionId=");
        return DataClassHelper.appendAndFinish(sbStartBuilder, this.sessionId, ", inviteUserId=null)");
    }
}
