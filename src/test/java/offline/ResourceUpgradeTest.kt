package offline

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.ViewGroup.LayoutParams
import app.nav.Navigator
import app.navigation.RouteMapper
import app.navigation.RouteNavigator
import app.webscreen.WebScreenModel
import app.webview.NoOpFileChooserHandler
import app.view.AppWebView
import com.welvitra.come.model.BridgeMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.Backend
import testing.request
import java.io.File
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Offline site packages, resource upgrade: the page's checkResource bridge action against the backend
 * stand-in; the staged package in _temp is applied when the site is opened again (next start), or at once for
 * update_type 1. Also the page's updateApk (APK update).
 */
@RunWith(RobolectricTestRunner::class)
class ResourceUpgradeTest {
    private val backend = Backend.reset()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val type = "site-" + UUID.randomUUID().toString().take(8)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val page = AppWebView(activity).also { activity.setContentView(it) }
    private val model by lazy {
        WebScreenModel(context, "https://backend.test/", RouteNavigator(Navigator(emptyList()), RouteMapper()), RouteMapper(), NoOpFileChooserHandler())
            .also { activity.addContentView(it.webView, LayoutParams(1, 1)) }
    }

    @Before
    fun setUp() {
        OfflineGlobalManager.sites.clear()
    }

    /** Runs the bridge's checkResource as the page calls it, then waits for the site's download job. */
    private fun checkResource(): OfflineUpdater = runBlocking {
        val handler = page.jsBridgeManager.bridge.handlers["checkResource"]!!
        handler(mapOf("bizType" to type), BridgeMessage("w-1", "request", "checkResource"))
        val updater = OfflineGlobalManager.sites[type]!!.updater
        withTimeout(20_000) { updater.scope.coroutineContext[Job]!!.children.toList().forEach { it.join() } }
        updater
    }

    /** The next start: the site is registered again and applies what was staged. */
    private fun restart(): File {
        OfflineGlobalManager.sites.clear()
        OfflineGlobalManager.registerDomains(listOf(type))
        return OfflineGlobalManager.sites[type]!!.domainDir
    }

    /** What the web screen's OfflineWebViewClient answers for a url of its WebView. */
    private fun served(url: String): String? =
        model.webViewClient.shouldInterceptRequest(model.webView, request(url, false))?.data?.bufferedReader()?.readText()

    /** What the app last sent a page (its WebView's last evaluated script). */
    private fun lastSentTo(view: android.webkit.WebView): String {
        ShadowLooper.idleMainLooper()
        return shadowOf(view).lastEvaluatedJavascript
    }

    @Test
    fun packageIsUnzippedIntoTempAppliedOnNextStartAndServedFromFilesOnly() {
        backend.publishSite(type, "1.0.0", mapOf("index.html" to "<h1>v1</h1>", "js/app.js" to "v1()"))

        val updater = checkResource()
        assertEquals("v1()", File(updater.tempDir, "js/app.js").readText())
        assertEquals(true, updater.prefs.getBoolean("has_pending_update", false))

        val dir = restart()
        assertEquals("<h1>v1</h1>", File(dir, "index.html").readText())
        assertEquals("1.0.0", updater.prefs.getString("version", null))
        assertFalse(File(dir, "_temp").exists())

        File(dir.parentFile, "secret.txt").writeText("secret")
        assertEquals("<h1>v1</h1>", served("https://$type/index.html"))
        assertNull("no stored file and no bundled asset", served("https://$type/missing.html"))
        assertNull("a path leaving the site directory", served("https://$type/../secret.txt"))
        assertNull("not a registered host", served("https://other-$type/index.html"))
    }

    @Test
    fun deltaPackageKeepsUnchangedFilesOfTheActiveVersion() {
        backend.publishSite(type, "1.0.0", mapOf("index.html" to "v1", "js/app.js" to "v1()"))
        checkResource()
        restart()
        backend.publishSite(type, "1.1.0", mapOf("index.html" to "v2", "js/app.js" to "v1()"))

        checkResource()
        val dir = restart()
        assertEquals(1, backend.requests.count { it.path == "/hall/resource/v1/resource-upgrade" && it.body.contains("\"1.0.0\"") && it.body.contains(type) })
        assertEquals("v2", File(dir, "index.html").readText())
        assertEquals("copied from the active version", "v1()", File(dir, "js/app.js").readText())
        assertEquals("1.1.0", OfflineGlobalManager.sites[type]!!.updater.prefs.getString("version", null))
    }

    @Test
    fun entryLeavingTheSiteDirectoryIsRefused() {
        backend.publishSite(type, "1.0.0", mapOf("index.html" to "ok", "../../escaped.txt" to "evil"))

        val updater = checkResource()
        assertFalse(File(updater.domainDir.parentFile, "escaped.txt").exists())
        assertFalse(File(updater.tempDir.parentFile.parentFile, "escaped.txt").exists())
        assertFalse("nothing staged", updater.prefs.getBoolean("has_pending_update", false))
    }

    @Test
    fun immediateUpdateIsAppliedAtOnceAndThePageIsTold() {
        backend.publishSite(type, "1.0.0", mapOf("index.html" to "<h1>v1</h1>"), 1)

        val updater = checkResource()
        assertTrue(lastSentTo(page).contains("\"action\":\"resourceUpdated\""))
        assertEquals("1.0.0", updater.prefs.getString("version", null))
        assertEquals("<h1>v1</h1>", served("https://$type/index.html"))
        assertTrue(lastSentTo(model.webView).contains("\"source\":\"local\""))
    }

    @Test
    fun pageMissingFromFilesIsServedFromTheBundledAssets() {
        // The app bundles no site; an asset package added to the app's AssetManager stands for one
        // (Robolectric reads assets only from the app's resources apk, not from src/test/resources).
        val bundle = File(context.cacheDir, "$type.apk")
        ZipOutputStream(bundle.outputStream()).use { zip ->
            for (name in listOf("index.html", "about.html")) {
                zip.putNextEntry(ZipEntry("assets/www/$type/$name"))
                zip.write("bundled $name".toByteArray())
            }
        }
        context.assets.addAssetPath(bundle.path)
        OfflineGlobalManager.registerDomains(listOf(type))
        File(OfflineGlobalManager.sites[type]!!.domainDir, "index.html").writeText("stored index.html")

        assertNull(served("https://$type/nowhere.html"))
        assertTrue("the first page is reported", lastSentTo(model.webView).contains("\"source\":\"remote\""))
        assertEquals("stored index.html", served("https://$type/index.html"))
        assertEquals("bundled about.html", served("https://$type/about.html"))
    }

    @Test
    fun apkIsDownloadedWithProgressAndHandedToTheInstallerOnce(): Unit = runBlocking {
        val updateApk = page.jsBridgeManager.bridge.handlers["updateApk"]!!
        updateApk(mapOf("url" to "https://backend.test/downloads/come-2.0.0.apk", "fileName" to "come.apk"), BridgeMessage("w-2", "request", "updateApk"))

        val event = lastSentTo(page)
        assertTrue(event.contains("\"action\":\"apkUpdateProgress\"") && event.contains("\"progress\":100") && event.contains("\"completed\""))
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("a content URI the installer may read", "content", install.data!!.scheme)
        val entries = ZipInputStream(context.contentResolver.openInputStream(install.data!!)).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        assertTrue(entries.contains("AndroidManifest.xml"))
        assertNull("the installer is asked once", shadowOf(activity).nextStartedActivity)

        updateApk(mapOf("url" to "https://backend.test/downloads/missing", "fileName" to "x.apk"), BridgeMessage("w-3", "request", "updateApk"))
        assertTrue(lastSentTo(page).contains("\"failed\""))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
