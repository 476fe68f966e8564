package offline

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import app.nav.Navigator
import app.navigation.RouteMapper
import app.navigation.RouteNavigator
import app.webscreen.WebScreenModel
import app.webview.NoOpFileChooserHandler
import app.bridge2.DomainManager
import app.view.WebViewRef
import com.welvitra.come.model.BridgeMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import java.io.File
import java.util.UUID

/**
 * Issue "Offline site packages, resource upgrade": the page's checkResource bridge action against the backend
 * stand-in; the staged package in _temp is applied when the site is opened again (next start).
 */
@RunWith(RobolectricTestRunner::class)
class ResourceUpgradeTest {
    private val backend = Backend.get()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val type = "site-" + UUID.randomUUID().toString().take(8)

    @Before
    fun setUp() {
        backend.brokenHosts.clear()
        DomainManager.currentDomain = "backend.test"
        OfflineGlobalManager.sites.clear()
    }

    /** Runs the bridge's checkResource as the page calls it, then waits for the site's download job. */
    private fun checkResource(): OfflineUpdater = runBlocking {
        val handler = WebViewRef(context).jsBridgeManager.bridge.handlers["checkResource"]!!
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
    private fun served(url: String): String? {
        val model = WebScreenModel(context, "https://backend.test/", RouteNavigator(Navigator(emptyList()), RouteMapper()), RouteMapper(), NoOpFileChooserHandler())
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return model.webViewClient.shouldInterceptRequest(model.webView, request)?.data?.bufferedReader()?.readText()
    }

    @Test
    fun upgradedSiteIsServedFromFilesAndNothingOutsideItsDirectory() {
        backend.publishSite(type, "1.0.0", mapOf("index.html" to "<h1>v1</h1>"))
        checkResource()
        val dir = restart()
        File(dir.parentFile, "secret.txt").writeText("secret")

        assertEquals("<h1>v1</h1>", served("https://$type/index.html"))
        assertNull("no stored file and no bundled asset", served("https://$type/missing.html"))
        assertNull("a path leaving the site directory", served("https://$type/../secret.txt"))
        assertNull("not a registered host", served("https://other-$type/index.html"))
    }

    @Test
    fun packageIsDownloadedUnzippedIntoTempAndAppliedOnNextStart() {
        backend.publishSite(type, "1.0.0", mapOf("index.html" to "<h1>v1</h1>", "js/app.js" to "v1()"))

        val updater = checkResource()
        assertEquals("v1()", File(updater.tempDir, "js/app.js").readText())
        assertEquals(true, updater.prefs.getBoolean("has_pending_update", false))

        val dir = restart()
        assertEquals("<h1>v1</h1>", File(dir, "index.html").readText())
        assertEquals("1.0.0", updater.prefs.getString("version", null))
        assertFalse(File(dir, "_temp").exists())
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
}
