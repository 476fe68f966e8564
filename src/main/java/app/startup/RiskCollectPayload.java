package app.startup;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.HashSteps;
import app.text.DataClassHelper;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class RiskCollectPayload {
    public final String requestId;
    public final String scene;
    public final String eventType;
    public final long eventTime;
    public final RiskSubject subject;
    public final RiskAppPayload app;
    public final RiskDevicePayload device;
    public final RiskEnvironmentPayload environment;
    public final RiskNativePayload nativeInfo;
    public final Object extra;

    public RiskCollectPayload(String requestId, String scene, String eventType, long eventTime, RiskSubject subject, RiskAppPayload app, RiskDevicePayload device, RiskEnvironmentPayload environment, RiskNativePayload nativeInfo, Map extra) {
        this.requestId = requestId;
        this.scene = scene;
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.subject = subject;
        this.app = app;
        this.device = device;
        this.environment = environment;
        this.nativeInfo = nativeInfo;
        this.extra = extra;
    }

    public final String toJson() throws JSONException {
        JSONObject jSONObjectPut = new JSONObject()
                .put("request_id", this.requestId)
                .put("scene", this.scene)
                .put("event_type", this.eventType)
                .put("event_time", this.eventTime);
        JSONObject jSONObject = new JSONObject();
        RiskSubject riskSubject = this.subject;
        Utils.putOpt(jSONObject, "user_id", riskSubject.userId);
        Utils.putOpt(jSONObject, "account_id", riskSubject.accountId);
        Utils.putOpt(jSONObject, "session_id", riskSubject.sessionId);
        Utils.putOpt(jSONObject, "invite_user_id", null);
        JSONObject jSONObjectPut2 = jSONObjectPut.put("subject", jSONObject);
        JSONObject jSONObject2 = new JSONObject();
        RiskAppPayload riskAppPayload = this.app;
        Objects.requireNonNull(jSONObject2.put("package_name", riskAppPayload.packageName), "put(...)");
        Utils.putOpt(jSONObject2, "version_name", riskAppPayload.versionName);
        Utils.putOpt(jSONObject2, "version_code", riskAppPayload.versionCode);
        Utils.putOpt(jSONObject2, "install_source", riskAppPayload.installSource);
        Objects.requireNonNull(jSONObject2.put("app_signature_sha256", Utils.toJsonArray(riskAppPayload.appSignatureSha256)), "put(...)");
        Utils.putOpt(jSONObject2, "play_integrity_token", null);
        JSONObject jSONObjectPut3 = jSONObjectPut2.put("app", jSONObject2);
        JSONObject jSONObject3 = new JSONObject();
        RiskDevicePayload riskDevicePayload = this.device;
        Objects.requireNonNull(jSONObject3.put("device_instance_id", riskDevicePayload.deviceInstanceId), "put(...)");
        Utils.putOpt(jSONObject3, "android_id", riskDevicePayload.androidId);
        Objects.requireNonNull(jSONObject3.put("stable_hash", riskDevicePayload.stableHash).put("environment_hash", riskDevicePayload.environmentHash).put("full_hash", riskDevicePayload.fullHash).put("brand", riskDevicePayload.brand).put("manufacturer", riskDevicePayload.manufacturer).put("model", riskDevicePayload.model).put("device", riskDevicePayload.device).put("product", riskDevicePayload.product).put("hardware", riskDevicePayload.hardware).put("os_version", riskDevicePayload.osVersion).put("sdk_int", riskDevicePayload.sdkInt).put("security_patch", riskDevicePayload.securityPatch).put("language", riskDevicePayload.language).put("timezone", riskDevicePayload.timezone).put("screen_width", riskDevicePayload.screenWidth).put("screen_height", riskDevicePayload.screenHeight).put("device_pixel_ratio", Float.valueOf(riskDevicePayload.devicePixelRatio)).put("density_dpi", riskDevicePayload.densityDpi).put("supported_abis", Utils.toJsonArray(riskDevicePayload.supportedAbis)).put("fingerprint_components", Utils.toJsonObject(riskDevicePayload.fingerprintComponents)), "put(...)");
        JSONObject jSONObjectPut4 = jSONObjectPut3.put("device", jSONObject3);
        JSONObject jSONObject4 = new JSONObject();
        RiskEnvironmentPayload riskEnvironmentPayload = this.environment;
        JSONObject jSONObjectPut5 = jSONObject4.put("root_signal_count", riskEnvironmentPayload.rootSignalCount).put("hook_signal_count", riskEnvironmentPayload.hookSignalCount).put("emulator_signal_count", riskEnvironmentPayload.emulatorSignalCount).put("signal_types", Utils.toJsonArray(riskEnvironmentPayload.signalTypes));
        List<EnvironmentSignal> list = riskEnvironmentPayload.signals;
        JSONArray jSONArray = new JSONArray();
        for (EnvironmentSignal environmentSignal : list) {
            jSONArray.put(new JSONObject().put("type", environmentSignal.type).put("category", environmentSignal.category).put("source", environmentSignal.source).put("evidence", Utils.toJsonObject(environmentSignal.evidence)).put("timestamp", environmentSignal.timestamp));
        }
        JSONObject jSONObjectPut6 = jSONObjectPut5.put("signals", jSONArray);
        Objects.requireNonNull(jSONObjectPut6, "put(...)");
        JSONObject jSONObjectPut7 = jSONObjectPut4.put("environment", jSONObjectPut6);
        JSONObject jSONObject5 = new JSONObject();
        RiskNativePayload riskNativePayload = this.nativeInfo;
        JSONObject jSONObjectPut8 = jSONObject5.put("library_loaded", riskNativePayload.libraryLoaded).put("fact_count", riskNativePayload.factCount).put("signal_count", riskNativePayload.signalCount).put("errors", Utils.toJsonArray(riskNativePayload.errors)).put("facts", Utils.toJsonObject(riskNativePayload.facts));
        Objects.requireNonNull(jSONObjectPut8, "put(...)");
        JSONObject jSONObjectPut9 = jSONObjectPut7.put("native", jSONObjectPut8);
        Objects.requireNonNull(jSONObjectPut9, "put(...)");
        Utils.putOpt(jSONObjectPut9, "web", null);
        Utils.putOpt(jSONObjectPut9, "payment", null);
        Utils.putOpt(jSONObjectPut9, "human_verification", null);
        JSONObject jSONObjectPut10 = jSONObjectPut9.put("extra", Utils.toJsonObject((Map) this.extra));
        Objects.requireNonNull(jSONObjectPut10, "put(...)");
        String string = jSONObjectPut10.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RiskCollectPayload) {
            RiskCollectPayload riskCollectPayload = (RiskCollectPayload) obj;
            if (this.requestId.equals(riskCollectPayload.requestId) && this.scene.equals(riskCollectPayload.scene) && this.eventType.equals(riskCollectPayload.eventType) && this.eventTime == riskCollectPayload.eventTime && this.subject.equals(riskCollectPayload.subject) && this.app.equals(riskCollectPayload.app) && this.device.equals(riskCollectPayload.device) && this.environment.equals(riskCollectPayload.environment) && this.nativeInfo.equals(riskCollectPayload.nativeInfo) && this.extra.equals(riskCollectPayload.extra)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int iHashCode = DataClassHelper.mixLong(HashSteps.hashCombine(HashSteps.hashCombine(this.requestId.hashCode() * 31, this.scene, 31), this.eventType, 31), 31, this.eventTime);
        int iHashCode2 = (this.subject.hashCode() + iHashCode) * 31;
        int iHashCode3 = (this.app.hashCode() + iHashCode2) * 31;
        int iHashCode4 = (this.device.hashCode() + iHashCode3) * 31;
        int iHashCode5 = (this.environment.hashCode() + iHashCode4) * 31;
        // 29791 = 31^3: the always-null web and payment parts add nothing
        int iHashCode6 = (this.nativeInfo.hashCode() + iHashCode5) * 29791;
        return (this.extra.hashCode() + iHashCode6) * 31;
    }

    public final String toString() {
        StringBuilder sbStartBuilder = DataClassHelper.startBuilder("RiskCollectPayload(requestId=", this.requestId, ", scene=", this.scene, ", eventType=");
        sbStartBuilder.append(this.eventType);
        sbStartBuilder.append(", eventTime=");
        sbStartBuilder.append(this.eventTime);
        sbStartBuilder.append(", subject=");
        sbStartBuilder.append(this.subject);
        sbStartBuilder.append(", app=");
        sbStartBuilder.append(this.app);
        sbStartBuilder.append(", device=");
        sbStartBuilder.append(this.device);
        sbStartBuilder.append(", environment=");
        sbStartBuilder.append(this.environment);
        sbStartBuilder.append(", native=");
        sbStartBuilder.append(this.nativeInfo);
        sbStartBuilder.append(", web=null, payment=null, extra=");
        sbStartBuilder.append(this.extra);
        sbStartBuilder.append(", humanVerification=null)");
        return sbStartBuilder.toString();
    }
}
