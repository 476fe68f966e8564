/*
 * Assembles one risk-collection event from top-level identifiers, five parts (subject, app,
 * device, environment, native) and an extra map, and turns it into one JSON string with snake_case
 * keys. toJson builds one JSONObject per part from that part's public fields and nests each under
 * its key on a single root object. web, payment and human_verification have no backing fields:
 * toJson always hands them to Utils.putOpt as null, and hashCode and toString keep matching fixed
 * null slots for them.
 */
package app.startup;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.format.StringFormat;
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
    /**
     * Declared as Object although the constructor only accepts a Map; toJson and the value methods
     * rely on it holding that map.
     */
    public final Object extra;

    /**
     * No argument is null-checked; toJson and equals call methods on subject, app, device,
     * environment, nativeInfo and extra, so these must be non-null.
     */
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
        // JSONObject.put returns the object it was called on, so payload and every later with*
        // variable refer to the same root object.
        JSONObject payload = new JSONObject()
                .put("request_id", this.requestId)
                .put("scene", this.scene)
                .put("event_type", this.eventType)
                .put("event_time", this.eventTime);
        JSONObject subjectJson = new JSONObject();
        RiskSubject riskSubject = this.subject;
        // Subject ids go through Utils.putOpt because any of them may be null (RiskSubject's mask
        // can null them); invite_user_id has no field and is always passed null.
        Utils.putOpt(subjectJson, "user_id", riskSubject.userId);
        Utils.putOpt(subjectJson, "account_id", riskSubject.accountId);
        Utils.putOpt(subjectJson, "session_id", riskSubject.sessionId);
        Utils.putOpt(subjectJson, "invite_user_id", null);
        JSONObject withSubject = payload.put("subject", subjectJson);
        JSONObject appJson = new JSONObject();
        RiskAppPayload riskAppPayload = this.app;
        // package_name is written with a plain put; the requireNonNull only checks the object that
        // put returns, which is appJson itself.
        Objects.requireNonNull(appJson.put("package_name", riskAppPayload.packageName), "put(...)");
        Utils.putOpt(appJson, "version_name", riskAppPayload.versionName);
        Utils.putOpt(appJson, "version_code", riskAppPayload.versionCode);
        Utils.putOpt(appJson, "install_source", riskAppPayload.installSource);
        // The signature list is converted with Utils.toJsonArray before it is stored.
        Objects.requireNonNull(appJson.put("app_signature_sha256", Utils.toJsonArray(riskAppPayload.appSignatureSha256)), "put(...)");
        Utils.putOpt(appJson, "play_integrity_token", null);
        JSONObject withApp = withSubject.put("app", appJson);
        JSONObject deviceJson = new JSONObject();
        RiskDevicePayload riskDevicePayload = this.device;
        Objects.requireNonNull(deviceJson.put("device_instance_id", riskDevicePayload.deviceInstanceId), "put(...)");
        Utils.putOpt(deviceJson, "android_id", riskDevicePayload.androidId);
        // Every device field except android_id is written with a plain put. devicePixelRatio is
        // boxed with Float.valueOf so the put(String, Object) overload stores the float itself
        // instead of widening it to double through put(String, double); fingerprint_components is
        // the map converted by Utils.toJsonObject.
        Objects.requireNonNull(deviceJson.put("stable_hash", riskDevicePayload.stableHash).put("environment_hash", riskDevicePayload.environmentHash).put("full_hash", riskDevicePayload.fullHash).put("brand", riskDevicePayload.brand).put("manufacturer", riskDevicePayload.manufacturer).put("model", riskDevicePayload.model).put("device", riskDevicePayload.device).put("product", riskDevicePayload.product).put("hardware", riskDevicePayload.hardware).put("os_version", riskDevicePayload.osVersion).put("sdk_int", riskDevicePayload.sdkInt).put("security_patch", riskDevicePayload.securityPatch).put("language", riskDevicePayload.language).put("timezone", riskDevicePayload.timezone).put("screen_width", riskDevicePayload.screenWidth).put("screen_height", riskDevicePayload.screenHeight).put("device_pixel_ratio", Float.valueOf(riskDevicePayload.devicePixelRatio)).put("density_dpi", riskDevicePayload.densityDpi).put("supported_abis", Utils.toJsonArray(riskDevicePayload.supportedAbis)).put("fingerprint_components", Utils.toJsonObject(riskDevicePayload.fingerprintComponents)), "put(...)");
        JSONObject withDevice = withApp.put("device", deviceJson);
        JSONObject environmentObject = new JSONObject();
        RiskEnvironmentPayload riskEnvironmentPayload = this.environment;
        // The three counts are written as the stored ints; signal_types is the list converted by
        // Utils.toJsonArray.
        JSONObject environmentFields = environmentObject.put("root_signal_count", riskEnvironmentPayload.rootSignalCount).put("hook_signal_count", riskEnvironmentPayload.hookSignalCount).put("emulator_signal_count", riskEnvironmentPayload.emulatorSignalCount).put("signal_types", Utils.toJsonArray(riskEnvironmentPayload.signalTypes));
        // signals is a raw List in RiskEnvironmentPayload; iterating it as EnvironmentSignal
        // requires every element to be one, or the loop throws ClassCastException.
        List<EnvironmentSignal> list = riskEnvironmentPayload.signals;
        JSONArray signalsJson = new JSONArray();
        // Each signal becomes its own object with type, category, source, evidence (map converted
        // by Utils.toJsonObject) and timestamp, appended in list order; an empty list still writes
        // "signals" as an empty array.
        for (EnvironmentSignal signal : list) {
            signalsJson.put(new JSONObject().put("type", signal.type).put("category", signal.category).put("source", signal.source).put("evidence", Utils.toJsonObject(signal.evidence)).put("timestamp", signal.timestamp));
        }
        JSONObject environmentJson = environmentFields.put("signals", signalsJson);
        Objects.requireNonNull(environmentJson, "put(...)");
        JSONObject withEnvironment = withDevice.put("environment", environmentJson);
        JSONObject nativeObject = new JSONObject();
        RiskNativePayload riskNativePayload = this.nativeInfo;
        // fact_count and signal_count come from the stored ints and are not recomputed from facts
        // or errors, so they need not match the sizes of the collections written beside them.
        JSONObject nativeJson = nativeObject.put("library_loaded", riskNativePayload.libraryLoaded).put("fact_count", riskNativePayload.factCount).put("signal_count", riskNativePayload.signalCount).put("errors", Utils.toJsonArray(riskNativePayload.errors)).put("facts", Utils.toJsonObject(riskNativePayload.facts));
        Objects.requireNonNull(nativeJson, "put(...)");
        JSONObject withNative = withEnvironment.put("native", nativeJson);
        Objects.requireNonNull(withNative, "put(...)");
        // These three keys have no backing fields; each is passed to Utils.putOpt with null.
        Utils.putOpt(withNative, "web", null);
        Utils.putOpt(withNative, "payment", null);
        Utils.putOpt(withNative, "human_verification", null);
        // The extra map is cast back from Object and converted with Utils.toJsonObject.
        JSONObject withExtra = withNative.put("extra", Utils.toJsonObject((Map) this.extra));
        Objects.requireNonNull(withExtra, "put(...)");
        // The no-argument JSONObject.toString renders the whole tree as compact JSON without
        // indentation.
        String string = withExtra.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RiskCollectPayload) {
            RiskCollectPayload riskCollectPayload = (RiskCollectPayload) obj;
            // Parts are compared with their own equals, so equality goes as deep as each part
            // class's equals does, and eventTime is compared with ==.
            if (this.requestId.equals(riskCollectPayload.requestId) && this.scene.equals(riskCollectPayload.scene) && this.eventType.equals(riskCollectPayload.eventType) && this.eventTime == riskCollectPayload.eventTime && this.subject.equals(riskCollectPayload.subject) && this.app.equals(riskCollectPayload.app) && this.device.equals(riskCollectPayload.device) && this.environment.equals(riskCollectPayload.environment) && this.nativeInfo.equals(riskCollectPayload.nativeInfo) && this.extra.equals(riskCollectPayload.extra)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The requestId hash is multiplied by 31, then scene, eventType and eventTime are folded
        // on through StringFormat.hashObj and DataClassHelper.mixLong, each given 31.
        int hash = DataClassHelper.mixLong(StringFormat.hashObj(StringFormat.hashObj(this.requestId.hashCode() * 31, this.scene, 31), this.eventType, 31), 31, this.eventTime);
        int hash2 = (this.subject.hashCode() + hash) * 31;
        int hash3 = (this.app.hashCode() + hash2) * 31;
        int hash4 = (this.device.hashCode() + hash3) * 31;
        int hash5 = (this.environment.hashCode() + hash4) * 31;
        // 29791 = 31^3: the always-null web and payment parts add nothing
        int hash6 = (this.nativeInfo.hashCode() + hash5) * 29791;
        // The final multiply by 31 is the slot of the always-null humanVerification part, which
        // toString prints last.
        return (this.extra.hashCode() + hash6) * 31;
    }

    public final String toString() {
        // Parts are printed in declaration order, with web=null and payment=null fixed between
        // native and extra and humanVerification=null fixed at the end, matching the null slots in
        // hashCode.
        StringBuilder sb = DataClassHelper.startBuilder("RiskCollectPayload(requestId=", this.requestId, ", scene=", this.scene, ", eventType=");
        sb.append(this.eventType);
        sb.append(", eventTime=");
        sb.append(this.eventTime);
        sb.append(", subject=");
        sb.append(this.subject);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", environment=");
        sb.append(this.environment);
        sb.append(", native=");
        sb.append(this.nativeInfo);
        sb.append(", web=null, payment=null, extra=");
        sb.append(this.extra);
        sb.append(", humanVerification=null)");
        return sb.toString();
    }
}
