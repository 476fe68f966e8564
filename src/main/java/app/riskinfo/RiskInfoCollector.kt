/*
 * Builds risk event records and light device summaries from one DeviceInfo snapshot, and starts
 * their upload. buildEventRecord loads device data on the Default dispatcher and copies it into
 * the app, device, environment and native sections of a RiskCollectPayload, with caller tags
 * merged in. collectRiskInfo hands its arguments to a new RiskInfoReporter, which calls
 * buildEventRecord and posts the result. collectLightweightInfo loads the same data into a flat
 * map and turns any failure except cancellation into an error map. The shared volatile lastError
 * is written on that failure path and read by every summary.
 */
package app.riskinfo

import android.content.Context
import android.util.Log
import api.DeviceIdProvider
import app.device.DeviceInfoLoader
import app.startup.DeviceInfo
import app.startup.RiskAppPayload
import app.startup.RiskCollectPayload
import app.startup.RiskDevicePayload
import app.startup.RiskEnvironmentPayload
import app.startup.RiskNativePayload
import app.startup.RiskSubject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * 风险设备信息采集核心入口。
 *
 * 调用 [DeviceInfoLoader.loadDeviceInfo] 采集设备信息并组装 [RiskCollectPayload]，
 * 同时提供轻量信息查询与错误降级。采集在 Default 调度器上执行。
 */
object RiskInfoCollector {

    internal val lock = Mutex()

    /**
     * Only read here: when it is non-null and the caller passes fromLocal false,
     * collectLightweightInfo marks its result as cached.
     */
    @Volatile internal var cachedInfo: DeviceInfo? = null
    /**
     * Set on the failure path of collectLightweightInfo and copied into each successful summary
     * map, so an earlier failure's message still appears next to fresh data.
     */
    @Volatile internal var lastError: String? = null

    suspend fun buildEventRecord(
        context: Context,
        scene: String,
        eventType: String,
        userId: String?,
        accountId: String?,
        sessionId: String?,
        extras: Map<String, Any?>
    ): RiskCollectPayload {
        // Always asks the loader with fromLocal false. A null result throws at the non-null
        // assertion and reaches the caller; inside RiskInfoReporter.report it becomes a false
        // result.
        val deviceInfo =
            withContext(Dispatchers.Default) { DeviceInfoLoader.loadDeviceInfo(context, false)!! }
        val tagVal = DeviceIdProvider.getDeviceTag()
        // The built map is on the left of the plus, so an extras key of channel or
        // legacy_device_id replaces the built value; for example, extras of channel to vip give
        // channel vip.
        val tags =
        buildMap {
                put("channel", "normal")
                if (!tagVal.isNullOrBlank()) put("legacy_device_id", tagVal)
            } + extras
        val subject =
            RiskSubject(
                userId, 0,
                accountId,
                sessionId
            )
        // Each call makes a new random UUID and reads the current wall-clock time, so two records
        // built from the same inputs still differ. The hook count adds debug_hook and
        // hook_framework signals, so one plus two gives three. Signal types are kept distinct in
        // first-seen order, so root, root, debug_hook becomes root, debug_hook.
        return RiskCollectPayload(
            UUID.randomUUID().toString(),
            scene,
            eventType,
            System.currentTimeMillis(),
            subject,
            RiskAppPayload(
                deviceInfo.packageName,
                deviceInfo.versionName,
                deviceInfo.versionCode,
                deviceInfo.installerPackageName,
                deviceInfo.appSignatureSha256
            ),
            RiskDevicePayload(
                deviceInfo.deviceInstanceId,
                deviceInfo.androidId,
                deviceInfo.deviceFingerprint.stableHash,
                deviceInfo.deviceFingerprint.environmentHash,
                deviceInfo.deviceFingerprint.fullHash,
                deviceInfo.brand,
                deviceInfo.manufacturer,
                deviceInfo.model,
                deviceInfo.device,
                deviceInfo.product,
                deviceInfo.hardware,
                deviceInfo.release,
                deviceInfo.sdkInt,
                deviceInfo.securityPatch,
                deviceInfo.systemLanguage,
                deviceInfo.timezone,
                deviceInfo.screenWidthPixels,
                deviceInfo.screenHeightPixels,
                deviceInfo.density,
                deviceInfo.densityDpi,
                deviceInfo.supportedAbis,
                deviceInfo.deviceFingerprint.components as Map<*, *>
            ),
            RiskEnvironmentPayload(
                deviceInfo.signalsIn("root").size,
                deviceInfo.signalsIn("debug_hook").size +
                    deviceInfo.signalsIn("hook_framework").size,
                deviceInfo.signalsIn("virtualization").size,
                deviceInfo.environmentSignals.map { it.type }.toSet().toList(),
                deviceInfo.environmentSignals
            ),
            RiskNativePayload(
                deviceInfo.nativeInfo.libraryLoaded,
                deviceInfo.nativeInfo.facts.size,
                deviceInfo.nativeInfo.signals.size,
                deviceInfo.nativeInfo.errors,
                deviceInfo.nativeInfo.facts
            ),
            tags
        )
    }



    /**
     * 采集轻量设备信息（Map 形式，用于桥接返回）。
     *
     * @param fromLocal 传给采集任务；为 false 且已有缓存时结果标记为 cached
     * @return 包含 deviceInstanceId、各指纹哈希等字段的 Map，失败时包含 `enabled`、`cached` 和 `lastError`
     */
    suspend fun collectLightweightInfo(context: Context, fromLocal: Boolean): Map<String, Any?> {
        // Decided before loading. fromLocal true always gives false, and fromLocal false gives
        // true only when cachedInfo is already set.
        val cached = !fromLocal && cachedInfo != null
        return try {
            val info = withContext(Dispatchers.Default) { DeviceInfoLoader.loadDeviceInfo(context, fromLocal)!! }
            buildInfoMap(info, cached)
        } catch (t: CancellationException) {
            // Rethrown so that coroutine cancellation still stops the caller instead of being
            // returned as an error map.
            throw t
        } catch (t: Throwable) {
            // Joins the exception's simple class name and its message with a colon; for example,
            // IllegalStateException with message timeout gives IllegalStateException:timeout.
            val message = "${t::class.java.simpleName}:${t.message.orEmpty()}"
            lastError = message
            Log.w("RiskDeviceInfo", "lightweightInfo failed: $message", t)
            // The failure map has only these three keys, and cached is false whatever was computed
            // above.
            mapOf("enabled" to true, "cached" to false, "lastError" to message)
        }
    }

    private fun buildInfoMap(info: DeviceInfo, cached: Boolean): Map<String, Any?> {
        return mapOf(
            "enabled" to true,
            "cached" to cached,
            "lastError" to lastError,
            "deviceInstanceId" to info.deviceInstanceId,
            "androidId" to info.androidId,
            "stableHash" to info.deviceFingerprint.stableHash,
            "environmentHash" to info.deviceFingerprint.environmentHash,
            "fullHash" to info.deviceFingerprint.fullHash,
            "packageName" to info.packageName,
            "versionName" to info.versionName,
            "versionCode" to info.versionCode,
            "brand" to info.brand,
            "manufacturer" to info.manufacturer,
            "model" to info.model,
            "sdkInt" to info.sdkInt,
            "systemLanguage" to info.systemLanguage,
            "timezone" to info.timezone,
            "nativeLibraryLoaded" to info.nativeInfo.libraryLoaded,
            "signalTypes" to info.environmentSignals.map { it.type }.toSet().toList(),
            "rootSignalCount" to info.signalsIn("root").size,
            "hookSignalCount" to info.signalsIn("debug_hook").size +
                info.signalsIn("hook_framework").size,
            "emulatorSignalCount" to info.signalsIn("virtualization").size,
            "collectedAt" to info.collectedAt,
            "finishedAt" to info.finishedAt
        )
    }

    /**
     * 采集风险设备信息并上报 `/risk/collect`。
     *
     * 本方法会先执行本地采集，再尝试网络上报。每次调用都会尝试上报。
     *
     * @param context Android 上下文，需要由调用者传入
     * @param scene  业务场景标识
     * @param eventType 事件类型，默认复用 scene
     * @param userId 用户标识
     * @param accountId 账号标识
     * @param sessionId 会话标识
     * @param extras 额外标签
     * @return true 表示上报成功
     *
     * @example
     * ```
     * RiskInfoCollector.collectRiskInfo(context = this, scene = "risk_login")
     * ```
     */
    suspend fun collectRiskInfo(
        context: Context,
        scene: String,
        eventType: String = scene,
        userId: String? = null,
        accountId: String? = null,
        sessionId: String? = null,
        extras: Map<String, Any?> = emptyMap()
    ): Boolean = withContext(Dispatchers.IO) {
        // A new reporter is made on each call. Because report catches every failure except
        // cancellation, load, build and network errors come back as false rather than being
        // thrown.
        val reporter = RiskInfoReporter(
            sceneName = scene,
            context = context,
            eventType = eventType,
            userId = userId,
            accountId = accountId,
            sessionId = sessionId,
            extras = extras
        )
        reporter.report()
    }
}
