package app.profileinstaller

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.provider.Settings
import app.bridge.DeviceIntegrityProbe
import app.startup.DeviceFingerprint
import app.startup.DeviceInfo
import app.startup.EnvironmentSignal
import app.startup.KeyComparator
import app.startup.SensorSummary
import app.startup.SignalUtils
import app.startup.ThermalZoneFilter
import com.welvitra.come.NativeDeviceInfoBridge
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.UUID

/**
 * 设备信息采集器：应用与系统信息、屏幕、传感器、原生信息、环境信号与设备指纹。
 *
 * 指纹：稳定组件（硬件、屏幕、传感器、原生硬件信息）与环境组件（系统构建、安装来源、可疑原生信息、信号类型）
 * 分别经 [SignalUtils.computeHash] 计算 SHA-256，全量哈希覆盖两者。
 */
class DeviceInfoCollector(private val context: Context) {

    fun collectDeviceInfo(): DeviceInfo {
        val collectedAt = System.currentTimeMillis()
        val packageManager = context.packageManager
        val packageName = context.packageName
        val packageInfo = runCatching { packageInfo(packageManager, packageName) }.getOrNull()
        val versionCode = packageInfo?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong() }
        val installer = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                packageManager.getInstallerPackageName(packageName)
            }
        }.getOrNull()
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.signingInfo?.apkContentsSigners
        } else {
            packageInfo?.signatures
        }
        val appSignatureSha256 = signatures.orEmpty().map { sha256(it.toByteArray()) }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val metrics = context.resources.displayMetrics
        val supportedAbis = Build.SUPPORTED_ABIS.toList()
        val sensorSummary = (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)
            ?.getSensorList(Sensor.TYPE_ALL)
            ?.let { sensors -> SensorSummary(sensors.size, sensors.map { it.type }.toSet().size) }
        val thermalZoneCount = File("/sys/class/thermal").listFiles(ThermalZoneFilter(0))?.size

        val nativeInfo = NativeDeviceInfoBridge.INSTANCE.collect()
        val probeSignals = DeviceIntegrityProbe(context).collectSignals().signals
        val signals = (probeSignals + nativeInfo.signals).filterIsInstance<EnvironmentSignal>().sortedWith(KeyComparator(0))
        val signalTypes = signals.map { it.type }.distinct()
        val facts = nativeInfo.facts

        val stable = TreeMap<String, String>()
        SignalUtils.putNormalized(stable, "build.brand", Build.BRAND)
        SignalUtils.putNormalized(stable, "build.manufacturer", Build.MANUFACTURER)
        SignalUtils.putNormalized(stable, "build.model", Build.MODEL)
        SignalUtils.putNormalized(stable, "build.device", Build.DEVICE)
        SignalUtils.putNormalized(stable, "build.product", Build.PRODUCT)
        SignalUtils.putNormalized(stable, "build.hardware", Build.HARDWARE)
        SignalUtils.putNormalized(stable, "build.board", Build.BOARD)
        SignalUtils.putNormalized(stable, "build.supportedAbis", supportedAbis.joinToString(","))
        SignalUtils.putNormalized(
            stable, "screen.size",
            "${minOf(metrics.widthPixels, metrics.heightPixels)}x${maxOf(metrics.widthPixels, metrics.heightPixels)}"
        )
        SignalUtils.putNormalized(stable, "screen.densityDpi", metrics.densityDpi)
        SignalUtils.putNormalized(stable, "sensor.totalCount", sensorSummary?.totalCount)
        SignalUtils.putNormalized(stable, "sensor.uniqueTypes", sensorSummary?.uniqueTypes)
        SignalUtils.putNormalized(stable, "thermal.zoneCount", thermalZoneCount)
        SignalUtils.putNormalized(stable, "android.id", androidId)
        for (key in SignalUtils.NATIVE_KEYS) SignalUtils.putNormalized(stable, key as String, facts[key])

        val environment = TreeMap<String, String>()
        SignalUtils.putNormalized(environment, "build.fingerprint", Build.FINGERPRINT)
        SignalUtils.putNormalized(environment, "build.display", Build.DISPLAY)
        SignalUtils.putNormalized(environment, "build.id", Build.ID)
        SignalUtils.putNormalized(environment, "build.tags", Build.TAGS)
        SignalUtils.putNormalized(environment, "build.type", Build.TYPE)
        SignalUtils.putNormalized(environment, "build.bootloader", Build.BOOTLOADER)
        SignalUtils.putNormalized(environment, "build.release", Build.VERSION.RELEASE)
        SignalUtils.putNormalized(environment, "build.sdkInt", Build.VERSION.SDK_INT)
        SignalUtils.putNormalized(environment, "build.securityPatch", Build.VERSION.SECURITY_PATCH)
        SignalUtils.putNormalized(environment, "build.time", Build.TIME)
        SignalUtils.putNormalized(environment, "app.installer", installer)
        for (key in SignalUtils.SUSPICIOUS_KEYS) SignalUtils.putNormalized(environment, key as String, facts[key])
        SignalUtils.putNormalized(environment, "signal.types", signalTypes.joinToString(","))

        val components = TreeMap<String, String>(stable).apply { putAll(environment) }
        val fullHash = SignalUtils.computeHash(components)
        val fingerprint = DeviceFingerprint(
            fullHash,
            SignalUtils.computeHash(stable),
            SignalUtils.computeHash(environment),
            fullHash,
            stable,
            environment,
            components,
            signalTypes,
            System.currentTimeMillis()
        )

        return DeviceInfo(
            packageName,
            packageInfo?.versionName,
            versionCode,
            installer,
            appSignatureSha256,
            deviceInstanceId(),
            androidId,
            Build.VERSION.SDK_INT,
            Build.VERSION.RELEASE,
            Build.VERSION.SECURITY_PATCH,
            Locale.getDefault().toLanguageTag(),
            TimeZone.getDefault().id,
            Build.BRAND,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.DEVICE,
            Build.PRODUCT,
            Build.HARDWARE,
            Build.FINGERPRINT,
            Build.BOARD,
            Build.BOOTLOADER,
            Build.DISPLAY,
            Build.HOST,
            Build.ID,
            Build.TAGS,
            Build.TYPE,
            Build.USER,
            Build.getRadioVersion(),
            Build.TIME,
            supportedAbis,
            metrics.widthPixels,
            metrics.heightPixels,
            metrics.density,
            metrics.densityDpi,
            fingerprint,
            nativeInfo,
            signals,
            collectedAt,
            System.currentTimeMillis()
        )
    }

    @Suppress("DEPRECATION")
    private fun packageInfo(packageManager: PackageManager, packageName: String): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        }

    /** A random id made on first collection and kept for the life of the installation. */
    private fun deviceInstanceId(): String {
        val prefs = context.getSharedPreferences("risk_device_info", Context.MODE_PRIVATE)
        return prefs.getString("device_instance_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_instance_id", it).apply()
        }
    }

    private fun sha256(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { String.format(Locale.US, "%02x", it) }
}
