package app.web

import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import api.TokenStore
import app.bridge2.TokenRequester
import app.startup.TokenSessionCallback
import app.startup.TurnstileBridge
import app.startup.TurnstileVerifier
import app.startup2.AppUtils
import app.webscreen.GuestLoginDone
import app.webscreen.MainViewModel
import com.google.gson.JsonParser
import com.welvitra.dynamicdisk.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.waitFor
import testing.webViews
import java.time.Duration

/** Human verification (Turnstile), guest login and launch attribution. */
@RunWith(RobolectricTestRunner::class)
class HumanVerificationTest {
    private val backend = Backend.reset()

    @Test
    fun refusedGuestLoginShowsTurnstileAndLogsInWithItsFirstToken() {
        TokenStore.accessToken = null
        backend.requireVerification = true
        val before = backend.requests.size
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val page = waitFor { webViews(activity.window.decorView).firstOrNull { shadowOf(it).getJavascriptInterface("TurnstileBridge") != null } }
            assertNotNull("no Turnstile WebView after the refused login", page)
            assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("cf-turnstile"))
            // the page's callbacks: the first token counts, later results are dropped
            val bridge = shadowOf(page).getJavascriptInterface("TurnstileBridge") as TurnstileBridge
            bridge.onSuccess("cf-1")
            bridge.onSuccess("cf-2")
            bridge.onError("late")

            val loaded = waitFor { webViews(activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
            assertTrue("route screen after the login: $loaded", loaded!!.startsWith("https://backend.test/"))
            val logins = backend.requests.drop(before).filter { it.path == "/user/auth/v1/guest/login" }
                .map { JsonParser.parseString(it.body).asJsonObject.get("cfToken")?.takeUnless { t -> t.isJsonNull }?.asString }
            assertEquals(listOf(null, "cf-1"), logins)
            assertTrue(backend.accessTokens.containsKey(TokenStore.getAccessToken()))
        } finally {
            backend.requireVerification = false
        }
    }

    @Test
    fun guestLoginWaitingForATokenEndsWhenANewerRequestTakesThePage(): Unit = runBlocking {
        // made off the main thread, which stays paused: the view model's own startup jobs wait there and are cancelled
        val vm = withContext(Dispatchers.Default) { MainViewModel(RuntimeEnvironment.getApplication()) }
        suspend fun session(other: Any?) = withTimeout(5_000) {
            while (TokenRequester.activeSession.value.let { it == null || it == other }) delay(10)
            TokenRequester.activeSession.value!!
        }
        val login = async(Dispatchers.Default) { vm.loginAsGuest(true, "test") }
        val first = session(null)
        val newer = async(Dispatchers.Default) { TokenRequester.request() }
        val second = session(first)

        assertEquals("", withTimeout(5_000) { login.await() })
        assertEquals(GuestLoginDone, vm.uiState.value.guestLoginState)
        TokenSessionCallback(second, 0).f("cf-2")  // the page's token
        assertEquals("cf-2", withTimeout(5_000) { newer.await() })
        assertNull(TokenRequester.activeSession.value)
        vm.viewModelScope.cancel()
    }

    @Test
    fun challengeReportsOnlyItsFirstResultAndTimesOut() {
        val results = mutableListOf<String>()
        fun start(): TurnstileBridge {
            val verifier = TurnstileVerifier(WebView(RuntimeEnvironment.getApplication()))
            AppUtils.startTurnstile(verifier, { results += "token $it" }, { results += "failure $it" })
            return shadowOf(verifier.webView).getJavascriptInterface("TurnstileBridge") as TurnstileBridge
        }
        val first = start()
        first.onSuccess("")
        first.onSuccess("cf-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failure empty_token"), results)

        val second = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppUtils.TURNSTILE_TIMEOUT_MS))
        second.onSuccess("cf-late")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failure empty_token", "failure challenge_timeout"), results)
    }
}
