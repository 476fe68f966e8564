package app.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import app.bridge2.DomainManager
import app.nav.Navigator
import app.navigation.RouteMapper
import app.navigation.RouteNavigator
import app.screen.ScreenContent
import app.text.FunctionAdapter
import app.webscreen.WebScreenModel
import app.webview.NoOpFileChooserHandler
import com.welvitra.dynamicdisk.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.imageChooserParams
import testing.request
import testing.waitFor
import testing.webViews
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

/** The web screen: the WebScreenModel as the root screen builds it, with its WebView and clients. */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val mapper = RouteMapper()
    private val navigator = Navigator(emptyList())

    @Before
    fun setUp() {
        Backend.reset()
        DomainManager.domains = emptyList()
    }

    private fun model(url: String) = WebScreenModel(context, url, RouteNavigator(navigator, mapper), mapper, NoOpFileChooserHandler())

    @Test
    fun loadsUrlWithFreshTraceId() {
        val model = model("https://backend.test/game?a=1&traceId=stale")
        assertEquals("https://backend.test/game?a=1&traceId=" + model.pageTracker.traceId,
            shadowOf(model.webView).lastLoadedUrl)
    }

    @Test
    fun mainFrameErrorOnCurrentDomainSwitchesDomainAndReloads() {
        // A request of an earlier test still in flight fails over through DomainManager as well: its lock is held
        // until the error has met the current domain this test sets.
        val lock = DomainManager::class.java.getDeclaredField("mutex").apply { isAccessible = true }.get(DomainManager) as Mutex
        runBlocking { lock.lock() }
        DomainManager.currentDomain = "down.test"
        DomainManager.domains = listOf("backup-a.test")
        val model = model("https://down.test/game?a=1")
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        model.webViewClient.onReceivedError(model.webView, request("https://down.test/game?a=1", false), error)
        lock.unlock()

        waitFor { model.rebuildCount.value.takeIf { it > 0 } }
        assertEquals("backup-a.test", DomainManager.currentDomain)
        val loaded = Uri.parse(shadowOf(model.webView).lastLoadedUrl)
        assertEquals("backup-a.test", loaded.host)
        assertEquals("/game", loaded.path)
        assertEquals("1", loaded.getQueryParameter("a"))
    }

    @Test
    fun clickedHttpLinkNavigatesToHomeRoute() {
        val model = model("https://backend.test/")
        val link = "https://cdn.example/news?id=3"

        assertTrue(model.webViewClient.shouldOverrideUrlLoading(model.webView, request(link, true)))

        assertEquals("/home?url=" + URLEncoder.encode(link, "UTF-8"), mapper.currentRoute)
        assertEquals(link, (navigator.items.last() as ScreenContent).url)
    }

    @Test
    fun blankStartPageIsRebuiltSilentlyOnce() {
        val model = model("https://cdn.example/start")
        val first = model.webView
        // The page's answer to the guard's probe: a blank document.
        val probe = "\"{\\\"href\\\":\\\"about:blank\\\",\\\"readyState\\\":\\\"complete\\\",\\\"bodyChildren\\\":0,\\\"title\\\":\\\"\\\"}\""

        FunctionAdapter(15, model.loadController).invoke(probe)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, model.rebuildCount.value)
        assertNotSame(first, model.webView)
        val loaded = Uri.parse(shadowOf(model.webView).lastLoadedUrl)
        assertEquals("1", loaded.getQueryParameter("_wr"))
        assertEquals("/start", loaded.path)

        FunctionAdapter(15, model.loadController).invoke(probe)  // already recovered: no second rebuild
        assertEquals(1, model.rebuildCount.value)
    }

    @Test
    fun fileInputGetsThePickedUriOrNull() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        val webView = waitFor { webViews(activity.window.decorView).firstOrNull { shadowOf(it).webChromeClient != null } }!!
        val picked = Uri.parse("content://media/picked/photo-1.png")
        for ((result, expected) in listOf(Intent().setData(picked) to arrayOf(picked), null to null)) {
            val received = mutableListOf<Array<Uri>?>()
            assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, { received.add(it) }, imageChooserParams()))
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
            shadowOf(activity).receiveResult(picker, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, received.size)
            assertArrayEquals(expected, received[0])
        }
    }
}
