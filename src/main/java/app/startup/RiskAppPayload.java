package app.startup;

import java.util.List;

import app.text.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RiskAppPayload {
    public final String packageName;
    public final String versionName;
    public final Long versionCode;
    public final String installSource;
    public final List appSignatureSha256;

    public RiskAppPayload(String packageName, String versionName, Long versionCode, String installSource, List appSignatureSha256) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.installSource = installSource;
        this.appSignatureSha256 = appSignatureSha256;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RiskAppPayload) {
            RiskAppPayload riskAppPayload = (RiskAppPayload) obj;
            if (this.packageName.equals(riskAppPayload.packageName) && Intrinsics.areEqual(this.versionName, riskAppPayload.versionName) && Intrinsics.areEqual(this.versionCode, riskAppPayload.versionCode) && Intrinsics.areEqual(this.installSource, riskAppPayload.installSource) && this.appSignatureSha256.equals(riskAppPayload.appSignatureSha256)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int iHashCode = this.packageName.hashCode() * 31;
        String str = this.versionName;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.versionCode;
        int iHashCode3 = (iHashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        String str2 = this.installSource;
        return (this.appSignatureSha256.hashCode() + ((iHashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31)) * 31;
    }

    public final String toString() {
        StringBuilder sbStartBuilder = DataClassHelper.startBuilder("RiskAppPayload(packageName=", this.packageName, ", versionName=", this.versionName, ", versionCode=");
        sbStartBuilder.append(this.versionCode);
        sbStartBuilder.append(", installSource=");
        sbStartBuilder.append(this.installSource);
        sbStartBuilder.append(", appSignatureSha256=");
        sbStartBuilder.append(this.appSignatureSha256);
        sbStartBuilder.append(", playIntegrityToken=null)");
        return sbStartBuilder.toString();
    }
}
