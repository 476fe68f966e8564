/*
 * Holds the device description of a risk report: two identifiers, three hash strings, build and
 * locale strings, screen metrics, supported ABIs and a map of fingerprint components.
 * RiskCollectPayload.toJson reads every field to build the "device" JSON object, writing all but
 * androidId with a plain put. equals, hashCode and toString cover all 22 fields in declaration
 * order, so adding a field means updating the constructor, these three methods and the JSON writer
 * together.
 */
package app.startup;

import java.util.List;
import java.util.Map;

import app.format.StringFormat;
import app.text.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RiskDevicePayload {
    public final String deviceInstanceId;
    public final String androidId;
    public final String stableHash;
    public final String environmentHash;
    public final String fullHash;
    public final String brand;
    public final String manufacturer;
    public final String model;
    public final String device;
    public final String product;
    public final String hardware;
    public final String osVersion;
    public final int sdkInt;
    public final String securityPatch;
    public final String language;
    public final String timezone;
    public final int screenWidth;
    public final int screenHeight;
    /**
     * equals compares this float with Float.compare rather than ==, so NaN equals NaN while 0.0f
     * and -0.0f differ.
     */
    public final float devicePixelRatio;
    public final int densityDpi;
    public final List supportedAbis;
    public final Map fingerprintComponents;

    /**
     * Only the three hashes and fingerprintComponents are null-checked, throwing at construction.
     * hashCode also calls hashCode on deviceInstanceId and supportedAbis, so those must be
     * non-null as well; androidId is the one field hashCode null-checks itself, and the only one
     * toJson writes through Utils.putOpt.
     */
    public RiskDevicePayload(String deviceInstanceId, String androidId, String stableHash, String environmentHash, String fullHash, String brand, String manufacturer, String model, String device, String product, String hardware, String osVersion, int sdkInt, String securityPatch, String language, String timezone, int screenWidth, int screenHeight, float devicePixelRatio, int densityDpi, List supportedAbis, Map fingerprintComponents) {
        Intrinsics.checkNotNullParameter(stableHash, "stableHash");
        Intrinsics.checkNotNullParameter(environmentHash, "environmentHash");
        Intrinsics.checkNotNullParameter(fullHash, "fullHash");
        Intrinsics.checkNotNullParameter(fingerprintComponents, "fingerprintComponents");
        this.deviceInstanceId = deviceInstanceId;
        this.androidId = androidId;
        this.stableHash = stableHash;
        this.environmentHash = environmentHash;
        this.fullHash = fullHash;
        this.brand = brand;
        this.manufacturer = manufacturer;
        this.model = model;
        this.device = device;
        this.product = product;
        this.hardware = hardware;
        this.osVersion = osVersion;
        this.sdkInt = sdkInt;
        this.securityPatch = securityPatch;
        this.language = language;
        this.timezone = timezone;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.devicePixelRatio = devicePixelRatio;
        this.densityDpi = densityDpi;
        this.supportedAbis = supportedAbis;
        this.fingerprintComponents = fingerprintComponents;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RiskDevicePayload)) {
            return false;
        }
        RiskDevicePayload riskDevicePayload = (RiskDevicePayload) obj;
        // Reference fields compare through Intrinsics.areEqual, which treats two nulls as equal;
        // int fields compare with == and the float with Float.compare.
        return Intrinsics.areEqual(this.deviceInstanceId, riskDevicePayload.deviceInstanceId) && Intrinsics.areEqual(this.androidId, riskDevicePayload.androidId) && Intrinsics.areEqual(this.stableHash, riskDevicePayload.stableHash) && Intrinsics.areEqual(this.environmentHash, riskDevicePayload.environmentHash) && Intrinsics.areEqual(this.fullHash, riskDevicePayload.fullHash) && Intrinsics.areEqual(this.brand, riskDevicePayload.brand) && Intrinsics.areEqual(this.manufacturer, riskDevicePayload.manufacturer) && Intrinsics.areEqual(this.model, riskDevicePayload.model) && Intrinsics.areEqual(this.device, riskDevicePayload.device) && Intrinsics.areEqual(this.product, riskDevicePayload.product) && Intrinsics.areEqual(this.hardware, riskDevicePayload.hardware) && Intrinsics.areEqual(this.osVersion, riskDevicePayload.osVersion) && this.sdkInt == riskDevicePayload.sdkInt && Intrinsics.areEqual(this.securityPatch, riskDevicePayload.securityPatch) && Intrinsics.areEqual(this.language, riskDevicePayload.language) && Intrinsics.areEqual(this.timezone, riskDevicePayload.timezone) && this.screenWidth == riskDevicePayload.screenWidth && this.screenHeight == riskDevicePayload.screenHeight && Float.compare(this.devicePixelRatio, riskDevicePayload.devicePixelRatio) == 0 && this.densityDpi == riskDevicePayload.densityDpi && Intrinsics.areEqual(this.supportedAbis, riskDevicePayload.supportedAbis) && Intrinsics.areEqual(this.fingerprintComponents, riskDevicePayload.fingerprintComponents);
    }

    public final int hashCode() {
        // deviceInstanceId seeds the chain and a null androidId counts as 0; the remaining strings
        // are folded through StringFormat.hashObj and the numbers through hashInt and hashFloat,
        // each with 31, in declaration order.
        int hash = this.deviceInstanceId.hashCode() * 31;
        String androidId = this.androidId;
        int hash2 = StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj((hash + (androidId == null ? 0 : androidId.hashCode())) * 31, this.stableHash, 31), this.environmentHash, 31), this.fullHash, 31), this.brand, 31), this.manufacturer, 31), this.model, 31), this.device, 31), this.product, 31), this.hardware, 31), this.osVersion, 31);
        int hash3 = StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashObj(StringFormat.hashInt(this.sdkInt, hash2, 31), this.securityPatch, 31), this.language, 31), this.timezone, 31);
        int hash4 = StringFormat.hashInt(this.screenWidth, hash3, 31);
        int hash5 = StringFormat.hashInt(this.screenHeight, hash4, 31);
        int hash6 = StringFormat.hashFloat(this.devicePixelRatio, hash5, 31);
        int hash7 = StringFormat.hashInt(this.densityDpi, hash6, 31);
        int hash8 = (this.supportedAbis.hashCode() + hash7) * 31;
        // The last field is added without a further multiply, unlike the chains in RiskAppPayload
        // and RiskSubject, which end with an extra 31 for a fixed null slot.
        return this.fingerprintComponents.hashCode() + hash8;
    }

    public final String toString() {
        // DataClassHelper.startBuilder writes the class prefix, the first two fields and the
        // stableHash label; each remaining label and value is then appended in declaration order,
        // closing with ")".
        StringBuilder sb = DataClassHelper.startBuilder("RiskDevicePayload(deviceInstanceId=", this.deviceInstanceId, ", androidId=", this.androidId, ", stableHash=");
        sb.append(this.stableHash);
        sb.append(", environmentHash=");
        sb.append(this.environmentHash);
        sb.append(", fullHash=");
        sb.append(this.fullHash);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", osVersion=");
        sb.append(this.osVersion);
        sb.append(", sdkInt=");
        sb.append(this.sdkInt);
        sb.append(", securityPatch=");
        sb.append(this.securityPatch);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(", screenWidth=");
        sb.append(this.screenWidth);
        sb.append(", screenHeight=");
        sb.append(this.screenHeight);
        sb.append(", devicePixelRatio=");
        sb.append(this.devicePixelRatio);
        sb.append(", densityDpi=");
        sb.append(this.densityDpi);
        sb.append(", supportedAbis=");
        sb.append(this.supportedAbis);
        sb.append(", fingerprintComponents=");
        sb.append(this.fingerprintComponents);
        sb.append(")");
        return sb.toString();
    }
}
