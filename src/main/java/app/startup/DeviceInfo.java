/*
 * Bundles what was gathered about one app install and device into a single immutable record. It
 * holds package and signing data, identifiers, OS and build properties, ABIs, screen metrics, the
 * DeviceFingerprint, native details, the EnvironmentSignal list and two timestamps. The
 * constructor stores every argument unchanged and wires signalsByCategory to a SignalIndexBuilder
 * of kind 0, which groups environmentSignals by category; signalsIn is the lookup on that
 * grouping. equals, hashCode and toString cover every constructor field in declaration order but
 * leave out the lazy index.
 */
package app.startup;

import app.text.DataClassHelper;
import kotlin.collections.EmptyList;
import globals.AppGlobals;
import app.format.StringFormat;
import kotlin.Lazy;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 设备信息对象。
 * @property signalsByCategory 按类别分组的环境信号（惰性计算）。
 */
public final class DeviceInfo {

    public final String packageName;
    public final String versionName;
    /**
     * Boxed so it can be null; equals compares it with null-safe areEqual and hashCode counts null
     * as 0.
     */
    public final Long versionCode;
    public final String installerPackageName;
    /**
     * Compared with list equality, so the same digests in a different order make two records
     * unequal.
     */
    public final List appSignatureSha256;
    public final String deviceInstanceId;
    public final String androidId;
    public final int sdkInt;
    public final String release;
    public final String securityPatch;
    public final String systemLanguage;
    public final String timezone;
    public final String brand;
    public final String manufacturer;
    public final String model;
    public final String device;
    public final String product;
    public final String hardware;
    public final String fingerprint;
    public final String board;
    public final String bootloader;
    public final String display;
    public final String host;
    /**
     * toString prints buildId under the label id and buildType under the label type, so anything
     * reading logs must look for those shorter names.
     */
    public final String buildId;
    public final String tags;
    public final String buildType;
    public final String user;
    public final String radioVersion;
    /**
     * A primitive long with no null state; hashCode hands it to DataClassHelper.mixLong together
     * with the running value that already includes radioVersion.
     */
    public final long buildTime;
    public final List supportedAbis;
    public final int screenWidthPixels;
    public final int screenHeightPixels;
    public final float density;
    public final int densityDpi;
    /**
     * The only constructor argument rejected when null; the constructor does not check any other
     * reference.
     */
    public final DeviceFingerprint deviceFingerprint;
    public final NativeDeviceInfo nativeInfo;
    /**
     * Source for both signal indexes built in the constructor; it is iterated in list order, so
     * each index bucket keeps the order in which signals appear here.
     */
    public final List<EnvironmentSignal> environmentSignals;
    /**
     * collectedAt and finishedAt both take part in equality, so two collections of the same device
     * differ unless these timestamps also match.
     */
    public final long collectedAt;
    public final long finishedAt;
    /**
     * getValue yields a Map from category string to a List of signals. signalsIn reads that map,
     * not the Lazy wrapper, and the field is excluded from equals, hashCode and toString.
     */
    public final Lazy signalsByCategory;


    /**
     * Assigns each argument directly with no copying, so the record shares whatever list and map
     * objects the caller passes. Only deviceFingerprint is null-checked.
     */
    public DeviceInfo(String packageName, String versionName, Long versionCode, String installerPackageName, List appSignatureSha256, String deviceInstanceId, String androidId, int sdkInt, String release, String securityPatch, String systemLanguage, String timezone, String brand, String manufacturer, String model, String device, String product, String hardware, String fingerprint, String board, String bootloader, String display, String host, String buildId, String tags, String buildType, String user, String radioVersion, long buildTime, List supportedAbis, int screenWidthPixels, int screenHeightPixels, float density, int densityDpi, DeviceFingerprint deviceFingerprint, NativeDeviceInfo nativeInfo, List environmentSignals, long collectedAt, long finishedAt) {
        Intrinsics.checkNotNullParameter(deviceFingerprint, "deviceFingerprint");
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.installerPackageName = installerPackageName;
        this.appSignatureSha256 = appSignatureSha256;
        this.deviceInstanceId = deviceInstanceId;
        this.androidId = androidId;
        this.sdkInt = sdkInt;
        this.release = release;
        this.securityPatch = securityPatch;
        this.systemLanguage = systemLanguage;
        this.timezone = timezone;
        this.brand = brand;
        this.manufacturer = manufacturer;
        this.model = model;
        this.device = device;
        this.product = product;
        this.hardware = hardware;
        this.fingerprint = fingerprint;
        this.board = board;
        this.bootloader = bootloader;
        this.display = display;
        this.host = host;
        this.buildId = buildId;
        this.tags = tags;
        this.buildType = buildType;
        this.user = user;
        this.radioVersion = radioVersion;
        this.buildTime = buildTime;
        this.supportedAbis = supportedAbis;
        this.screenWidthPixels = screenWidthPixels;
        this.screenHeightPixels = screenHeightPixels;
        this.density = density;
        this.densityDpi = densityDpi;
        this.deviceFingerprint = deviceFingerprint;
        this.nativeInfo = nativeInfo;
        this.environmentSignals = environmentSignals;
        this.collectedAt = collectedAt;
        this.finishedAt = finishedAt;
        // Kind 0 makes the builder group by EnvironmentSignal.category, which is the grouping
        // signalsIn looks up.
        signalsByCategory = AppGlobals.lazy(new SignalIndexBuilder(this, 0));
        // Index by type; the returned lazy value is not kept.
        AppGlobals.lazy(new SignalIndexBuilder(this, 1));
    }

    /**
     * Looks the category up in the grouped map and returns the shared EmptyList, never null, for a
     * category absent from environmentSignals. Example: with signals in categories A and B,
     * signalsIn("C") returns an empty list, while signalsIn("A") returns A's signals in their
     * original order. The list returned is the bucket stored in the map itself, not a copy.
     */
    public final List signalsIn(String category) {
        List signals = (List) ((Map) signalsByCategory.getValue()).get(category);
        if (signals == null) {
            signals = EmptyList.INSTANCE;
        }
        return signals;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceInfo)) {
            return false;
        }
        // Fields are checked one at a time in declaration order and the first difference returns
        // false; object fields use null-safe Intrinsics.areEqual and primitives use direct
        // comparison.
        DeviceInfo that = (DeviceInfo) other;
        if (!Intrinsics.areEqual(packageName, that.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(versionName, that.versionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(versionCode, that.versionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(installerPackageName, that.installerPackageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(appSignatureSha256, that.appSignatureSha256)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceInstanceId, that.deviceInstanceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(androidId, that.androidId)) {
            return false;
        }
        if (sdkInt != that.sdkInt) {
            return false;
        }
        if (!Intrinsics.areEqual(release, that.release)) {
            return false;
        }
        if (!Intrinsics.areEqual(securityPatch, that.securityPatch)) {
            return false;
        }
        if (!Intrinsics.areEqual(systemLanguage, that.systemLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(timezone, that.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(brand, that.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(manufacturer, that.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, that.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(device, that.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(product, that.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(hardware, that.hardware)) {
            return false;
        }
        if (!Intrinsics.areEqual(fingerprint, that.fingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(board, that.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(bootloader, that.bootloader)) {
            return false;
        }
        if (!Intrinsics.areEqual(display, that.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(host, that.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(buildId, that.buildId)) {
            return false;
        }
        if (!Intrinsics.areEqual(tags, that.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(buildType, that.buildType)) {
            return false;
        }
        if (!Intrinsics.areEqual(user, that.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(radioVersion, that.radioVersion)) {
            return false;
        }
        if (buildTime != that.buildTime) {
            return false;
        }
        if (!Intrinsics.areEqual(supportedAbis, that.supportedAbis)) {
            return false;
        }
        if (screenWidthPixels != that.screenWidthPixels) {
            return false;
        }
        if (screenHeightPixels != that.screenHeightPixels) {
            return false;
        }
        // Float.compare is used instead of ==, so a NaN density equals a NaN density, while 0.0f
        // and -0.0f count as different.
        if (Float.compare(density, that.density) != 0) {
            return false;
        }
        if (densityDpi != that.densityDpi) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceFingerprint, that.deviceFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(nativeInfo, that.nativeInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(environmentSignals, that.environmentSignals)) {
            return false;
        }
        if (collectedAt != that.collectedAt) {
            return false;
        }
        return finishedAt == that.finishedAt;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based running hash over the same fields equals compares, in the same order.
        // Nullable strings handled inline contribute 0 when null. packageName, the lists,
        // deviceFingerprint and nativeInfo have hashCode called directly and so must be non-null
        // when hashing.
        int result = packageName.hashCode() * 31;
        result = (result + (versionName == null ? 0 : versionName.hashCode())) * 31;
        result = (result + (versionCode == null ? 0 : versionCode.hashCode())) * 31;
        result = (result + (installerPackageName == null ? 0 : installerPackageName.hashCode())) * 31;
        result = StringFormat.hashObj((appSignatureSha256.hashCode() + result) * 31, deviceInstanceId, 31);
        result = (result + (androidId == null ? 0 : androidId.hashCode())) * 31;
        result = StringFormat.hashInt(sdkInt, result, 31);
        result = StringFormat.hashObj(result, release, 31);
        result = StringFormat.hashObj(result, securityPatch, 31);
        result = StringFormat.hashObj(result, systemLanguage, 31);
        result = StringFormat.hashObj(result, timezone, 31);
        result = StringFormat.hashObj(result, brand, 31);
        result = StringFormat.hashObj(result, manufacturer, 31);
        result = StringFormat.hashObj(result, model, 31);
        result = StringFormat.hashObj(result, device, 31);
        result = StringFormat.hashObj(result, product, 31);
        result = StringFormat.hashObj(result, hardware, 31);
        result = StringFormat.hashObj(result, fingerprint, 31);
        result = StringFormat.hashObj(result, board, 31);
        result = StringFormat.hashObj(result, bootloader, 31);
        result = StringFormat.hashObj(result, display, 31);
        result = StringFormat.hashObj(result, host, 31);
        result = StringFormat.hashObj(result, buildId, 31);
        result = StringFormat.hashObj(result, tags, 31);
        result = StringFormat.hashObj(result, buildType, 31);
        result = StringFormat.hashObj(result, user, 31);
        // radioVersion is folded in first, and the result is then combined with the long buildTime
        // through DataClassHelper.mixLong.
        result = DataClassHelper.mixLong((result + (radioVersion == null ? 0 : radioVersion.hashCode())) * 31, 31, buildTime);
        result = (supportedAbis.hashCode() + result) * 31;
        result = StringFormat.hashInt(screenWidthPixels, result, 31);
        result = StringFormat.hashInt(screenHeightPixels, result, 31);
        result = StringFormat.hashFloat(density, result, 31);
        result = StringFormat.hashInt(densityDpi, result, 31);
        result = (deviceFingerprint.hashCode() + result) * 31;
        result = (nativeInfo.hashCode() + result) * 31;
        result = DataClassHelper.mixLong((environmentSignals.hashCode() + result) * 31, 31, collectedAt);
        // finishedAt is added last without a further multiply by 31, the same pattern
        // DeviceFingerprint uses to end on its timestamp.
        return Long.hashCode(finishedAt) + result;
    }

    @Override
    public final String toString() {
        // Prints every constructor field, with nested objects rendered by their own toString. The
        // lazy index is not read here, so printing does not trigger grouping.
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceInfo(packageName=");
        sb.append(packageName);
        sb.append(", versionName=");
        sb.append(versionName);
        sb.append(", versionCode=");
        sb.append(versionCode);
        sb.append(", installerPackageName=");
        sb.append(installerPackageName);
        sb.append(", appSignatureSha256=");
        sb.append(appSignatureSha256);
        sb.append(", deviceInstanceId=");
        sb.append(deviceInstanceId);
        sb.append(", androidId=");
        sb.append(androidId);
        sb.append(", sdkInt=");
        sb.append(sdkInt);
        sb.append(", release=");
        sb.append(release);
        sb.append(", securityPatch=");
        sb.append(securityPatch);
        sb.append(", systemLanguage=");
        sb.append(systemLanguage);
        sb.append(", timezone=");
        sb.append(timezone);
        sb.append(", brand=");
        sb.append(brand);
        sb.append(", manufacturer=");
        sb.append(manufacturer);
        sb.append(", model=");
        sb.append(model);
        sb.append(", device=");
        sb.append(device);
        sb.append(", product=");
        sb.append(product);
        sb.append(", hardware=");
        sb.append(hardware);
        sb.append(", fingerprint=");
        sb.append(fingerprint);
        sb.append(", board=");
        sb.append(board);
        sb.append(", bootloader=");
        sb.append(bootloader);
        sb.append(", display=");
        sb.append(display);
        sb.append(", host=");
        sb.append(host);
        sb.append(", id=");
        sb.append(buildId);
        sb.append(", tags=");
        sb.append(tags);
        sb.append(", type=");
        sb.append(buildType);
        sb.append(", user=");
        sb.append(user);
        sb.append(", radioVersion=");
        sb.append(radioVersion);
        sb.append(", buildTime=");
        sb.append(buildTime);
        sb.append(", supportedAbis=");
        sb.append(supportedAbis);
        sb.append(", screenWidthPixels=");
        sb.append(screenWidthPixels);
        sb.append(", screenHeightPixels=");
        sb.append(screenHeightPixels);
        sb.append(", density=");
        sb.append(density);
        sb.append(", densityDpi=");
        sb.append(densityDpi);
        sb.append(", deviceFingerprint=");
        sb.append(deviceFingerprint);
        sb.append(", nativeInfo=");
        sb.append(nativeInfo);
        sb.append(", environmentSignals=");
        sb.append(environmentSignals);
        sb.append(", collectedAt=");
        sb.append(collectedAt);
        sb.append(", finishedAt=");
        sb.append(finishedAt);
        sb.append(")");
        return sb.toString();
    }
}
