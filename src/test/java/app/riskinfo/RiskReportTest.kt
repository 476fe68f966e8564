package app.riskinfo

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Build
import app.device.DeviceInfoLoader
import app.startup.EnvironmentSignal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import java.util.UUID

/** Device risk report: collect on the device, report to /risk/collect, environment rules as signals. */
@RunWith(RobolectricTestRunner::class)
class RiskReportTest {
    private val backend = Backend.reset()
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun reportSendsDeviceAppNativeAndEnvironmentParts() = runBlocking {
        val scene = "risk_login_" + UUID.randomUUID()
        assertTrue(RiskInfoCollector.collectRiskInfo(context, scene, userId = "u-1"))

        val sent = backend.riskReports.single { it["scene"].asString == scene }
        assertEquals("u-1", sent.getAsJsonObject("subject")["user_id"].asString)
        assertEquals(context.packageName, sent.getAsJsonObject("app")["package_name"].asString)
        val device = sent.getAsJsonObject("device")
        assertEquals(Build.MODEL, device["model"].asString)
        assertEquals(35, device["sdk_int"].asInt)
        assertTrue(device["full_hash"].asString.matches(Regex("[0-9a-f]{64}")))
        assertTrue(device.getAsJsonObject("fingerprint_components").has("build.model"))
        val native = sent.getAsJsonObject("native")
        assertFalse("no native library under the JVM", native["library_loaded"].asBoolean)
        assertEquals(native.getAsJsonObject("facts").size(), native["fact_count"].asInt)
        assertTrue(native.getAsJsonArray("errors").size() > 0)
        val environment = sent.getAsJsonObject("environment")
        val signals = environment.getAsJsonArray("signals").map { it.asJsonObject }
        assertTrue(signals.isNotEmpty())
        assertEquals(signals.map { it["type"].asString }.toSet(), environment.getAsJsonArray("signal_types").map { it.asString }.toSet())
        assertEquals(signals.count { it["category"].asString == "virtualization" }, environment["emulator_signal_count"].asInt)
        assertEquals(signals.count { it["category"].asString == "root" }, environment["root_signal_count"].asInt)
    }

    @Test
    fun failedHttpStatusIsReportedAsFailure() = runBlocking {
        backend.brokenHosts.add("backend.test")
        assertFalse(RiskInfoCollector.collectRiskInfo(context, "risk_broken"))
    }

    @Test
    fun installedRootManagerBecomesRootSignalAndChangesEnvironmentHash() = runBlocking {
        val before = DeviceInfoLoader.loadDeviceInfo(context, true)!!
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })

        val after = DeviceInfoLoader.loadDeviceInfo(context, true)!!
        val root = after.signalsIn("root").map { it as EnvironmentSignal }.single { it.type == "root_package_present" }
        assertEquals("com.topjohnwu.magisk", root.evidence["packages"])
        assertTrue(before.signalsIn("root").none { (it as EnvironmentSignal).type == "root_package_present" })
        assertNotEquals(before.deviceFingerprint.environmentHash, after.deviceFingerprint.environmentHash)
    }
}
