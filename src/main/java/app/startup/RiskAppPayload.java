/*
 * Carries the app part of a risk report: package name, optional version name, version code and
 * install source, and a list of signature strings. RiskCollectPayload.toJson reads these public
 * fields directly to build its "app" JSON object. The value methods compare and hash the fields in
 * declaration order, and the text form adds a fixed playIntegrityToken=null slot that has no
 * backing field.
 */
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
            // packageName and appSignatureSha256 are dereferenced directly, so both must be
            // non-null; versionName, versionCode and installSource may be null and compare
            // null-safely through Intrinsics.areEqual.
            if (this.packageName.equals(riskAppPayload.packageName) && Intrinsics.areEqual(this.versionName, riskAppPayload.versionName) && Intrinsics.areEqual(this.versionCode, riskAppPayload.versionCode) && Intrinsics.areEqual(this.installSource, riskAppPayload.installSource) && this.appSignatureSha256.equals(riskAppPayload.appSignatureSha256)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null optional field contributes 0. The trailing multiply by 31 after appSignatureSha256 is
     * the slot of the always-null playIntegrityToken printed by toString, which adds nothing.
     */
    public final int hashCode() {
        int hash = this.packageName.hashCode() * 31;
        String versionName = this.versionName;
        int hash2 = (hash + (versionName == null ? 0 : versionName.hashCode())) * 31;
        Long versionCode = this.versionCode;
        int hash3 = (hash2 + (versionCode == null ? 0 : versionCode.hashCode())) * 31;
        String installSource = this.installSource;
        return (this.appSignatureSha256.hashCode() + ((hash3 + (installSource != null ? installSource.hashCode() : 0)) * 31)) * 31;
    }

    public final String toString() {
        // The text form ends with a fixed playIntegrityToken=null; toJson likewise passes
        // play_integrity_token as null.
        StringBuilder sb = DataClassHelper.startBuilder("RiskAppPayload(packageName=", this.packageName, ", versionName=", this.versionName, ", versionCode=");
        sb.append(this.versionCode);
        sb.append(", installSource=");
        sb.append(this.installSource);
        sb.append(", appSignatureSha256=");
        sb.append(this.appSignatureSha256);
        sb.append(", playIntegrityToken=null)");
        return sb.toString();
    }
}
