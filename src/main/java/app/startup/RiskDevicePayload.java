package app.startup;

import java.util.List;
import java.util.Map;

import app.common.HashSteps;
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
    public final float devicePixelRatio;
    public final int densityDpi;
    public final List supportedAbis;
    public final Map fingerprintComponents;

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
        return Intrinsics.areEqual(this.deviceInstanceId, riskDevicePayload.deviceInstanceId) && Intrinsics.areEqual(this.androidId, riskDevicePayload.androidId) && Intrinsics.areEqual(this.stableHash, riskDevicePayload.stableHash) && Intrinsics.areEqual(this.environmentHash, riskDevicePayload.environmentHash) && Intrinsics.areEqual(this.fullHash, riskDevicePayload.fullHash) && Intrinsics.areEqual(this.brand, riskDevicePayload.brand) && Intrinsics.areEqual(this.manufacturer, riskDevicePayload.manufacturer) && Intrinsics.areEqual(this.model, riskDevicePayload.model) && Intrinsics.areEqual(this.device, riskDevicePayload.device) && Intrinsics.areEqual(this.product, riskDevicePayload.product) && Intrinsics.areEqual(this.hardware, riskDevicePayload.hardware) && Intrinsics.areEqual(this.osVersion, riskDevicePayload.osVersion) && this.sdkInt == riskDevicePayload.sdkInt && Intrinsics.areEqual(this.securityPatch, riskDevicePayload.securityPatch) && Intrinsics.areEqual(this.language, riskDevicePayload.language) && Intrinsics.areEqual(this.timezone, riskDevicePayload.timezone) && this.screenWidth == riskDevicePayload.screenWidth && this.screenHeight == riskDevicePayload.screenHeight && Float.compare(this.devicePixelRatio, riskDevicePayload.devicePixelRatio) == 0 && this.densityDpi == riskDevicePayload.densityDpi && Intrinsics.areEqual(this.supportedAbis, riskDevicePayload.supportedAbis) && Intrinsics.areEqual(this.fingerprintComponents, riskDevicePayload.fingerprintComponents);
    }

    public final int hashCode() {
        int iHashCode = this.deviceInstanceId.hashCode() * 31;
        String str = this.androidId;
        int iHashCode2 = HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine((iHashCode + (str == null ? 0 : str.hashCode())) * 31, this.stableHash, 31), this.environmentHash, 31), this.fullHash, 31), this.brand, 31), this.manufacturer, 31), this.model, 31), this.device, 31), this.product, 31), this.hardware, 31), this.osVersion, 31);
        int iHashCode3 = HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombine(HashSteps.hashCombineInt(this.sdkInt, iHashCode2, 31), this.securityPatch, 31), this.language, 31), this.timezone, 31);
        int iHashCode4 = HashSteps.hashCombineInt(this.screenWidth, iHashCode3, 31);
        int iHashCode5 = HashSteps.hashCombineInt(this.screenHeight, iHashCode4, 31);
        int iHashCode6 = HashSteps.hashCombineFloat(this.devicePixelRatio, iHashCode5, 31);
        int iHashCode7 = HashSteps.hashCombineInt(this.densityDpi, iHashCode6, 31);
        int iHashCode8 = (this.supportedAbis.hashCode() + iHashCode7) * 31;
        return this.fingerprintComponents.hashCode() + iHashCode8;
    }

    public final String toString() {
        StringBuilder sbStartBuilder = DataClassHelper.startBuilder("RiskDevicePayload(deviceInstanceId=", this.deviceInstanceId, ", androidId=", this.androidId, ", stableHash=");
        sbStartBuilder.append(this.stableHash);
        sbStartBuilder.append(", environmentHash=");
        sbStartBuilder.append(this.environmentHash);
        sbStartBuilder.append(", fullHash=");
        sbStartBuilder.append(this.fullHash);
        sbStartBuilder.append(", brand=");
        sbStartBuilder.append(this.brand);
        sbStartBuilder.append(", manufacturer=");
        sbStartBuilder.append(this.manufacturer);
        sbStartBuilder.append(", model=");
        sbStartBuilder.append(this.model);
        sbStartBuilder.append(", device=");
        sbStartBuilder.append(this.device);
        sbStartBuilder.append(", product=");
        sbStartBuilder.append(this.product);
        sbStartBuilder.append(", hardware=");
        sbStartBuilder.append(this.hardware);
        sbStartBuilder.append(", osVersion=");
        sbStartBuilder.append(this.osVersion);
        sbStartBuilder.append(", sdkInt=");
        sbStartBuilder.append(this.sdkInt);
        sbStartBuilder.append(", securityPatch=");
        sbStartBuilder.append(this.securityPatch);
        sbStartBuilder.append(", language=");
        sbStartBuilder.append(this.language);
        sbStartBuilder.append(", timezone=");
        sbStartBuilder.append(this.timezone);
        sbStartBuilder.append(", screenWidth=");
        sbStartBuilder.append(this.screenWidth);
        sbStartBuilder.append(", screenHeight=");
        sbStartBuilder.append(this.screenHeight);
        sbStartBuilder.append(", devicePixelRatio=");
        sbStartBuilder.append(this.devicePixelRatio);
        sbStartBuilder.append(", densityDpi=");
        sbStartBuilder.append(this.densityDpi);
        sbStartBuilder.append(", supportedAbis=");
        sbStartBuilder.append(this.supportedAbis);
        sbStartBuilder.append(", fingerprintComponents=");
        sbStartBuilder.append(this.fingerprintComponents);
        sbStartBuilder.append(")");
        return sbStartBuilder.toString();
    }
}
