package app.web

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.navigation.RouteMapper
import app.webscreen.IdleState
import app.webscreen.MainViewModel
import app.webscreen.StartupReady
import com.welvitra.dynamicdisk.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.waitFor
import java.net.URLEncoder

/** Startup gate, routing and the root screen. */
@RunWith(RobolectricTestRunner::class)
class StartupRoutingTest {
    private val backend = Backend.reset()
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun gateMovesFromSplashToRouteAfterGuestLogin() {
        api.TokenStore.accessToken = null  // no token from an earlier test in this JVM
        val vm = MainViewModel(context)
        assertEquals(IdleState, vm.uiState.value.gate)

        waitFor { vm.uiState.value.gate.takeIf { it != IdleState && !api.TokenStore.getAccessToken().isNullOrEmpty() } }
        // Opened by the startup path (device session, guest login), not by the splash's force-continue timeout
        // (the looper clock is never advanced); the guest token the backend issued is stored.
        assertEquals(StartupReady("startup_guest_login"), vm.uiState.value.gate)
        assertTrue(backend.accessTokens.containsKey(api.TokenStore.getAccessToken()))
    }

    @Test
    fun routesNormalizeToHomeWithTargetUrl() {
        val mapper = RouteMapper()
        fun home(url: String) = "/home?url=" + URLEncoder.encode(url, "UTF-8")

        // push "url" extra (taken before the intent's data): an absolute URL
        val pushIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.test/other")).putExtra("url", "https://cdn.example/promo?a=1")
        val push = mapper.normalizeRoute(MainActivity.routeFromIntent(pushIntent), false)
        assertEquals(home("https://cdn.example/promo?a=1"), push.normalizedRoute)
        assertEquals("https://cdn.example/promo?a=1", push.targetUrl)
        // deep link path?query: a page of the web app on the current domain
        val deepIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.test/game/7?tab=x"))
        val deep = mapper.normalizeRoute(MainActivity.routeFromIntent(deepIntent), false)
        assertEquals("https://backend.test/game/7?tab=x", deep.targetUrl)
        assertEquals(home("https://backend.test/game/7?tab=x"), deep.normalizedRoute)
        // nothing: the home route on the entry URL
        for (r in listOf(null, "", "/home")) {
            val res = mapper.normalizeRoute(r, false)
            assertEquals("/home", res.normalizedRoute)
            assertEquals("https://backend.test/", res.targetUrl)
        }
        // /home?url=<encoded>, relative or absolute
        val rel = mapper.normalizeRoute(home("/wallet"), true)
        assertEquals("https://backend.test/wallet", rel.targetUrl)
        assertEquals(home("https://backend.test/wallet"), rel.normalizedRoute)
        assertEquals("https://cdn.example/x", mapper.normalizeRoute(home("https://cdn.example/x"), true).targetUrl)
    }
}
