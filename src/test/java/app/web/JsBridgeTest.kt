package app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.bridge2.BridgeException
import app.view.AppWebView
import com.google.gson.JsonParser
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The JS bridge: the page's postMessage and the replies the bridge evaluates in the page. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = AppWebView(activity).also { activity.setContentView(it) }
    private val manager = webView.jsBridgeManager

    /** The page calls window.ComeAppBridge.postMessage(json); returns the message the bridge posts back. */
    private fun pageSends(json: String): com.google.gson.JsonObject {
        val page = shadowOf(webView).getJavascriptInterface("ComeAppBridge") as app.bridge2.JsBridgeManager.JsInterface
        page.postMessage(json)
        shadowOf(Looper.getMainLooper()).idle()
        return lastMessage()
    }

    private fun lastMessage(): com.google.gson.JsonObject {
        val script = shadowOf(webView).lastEvaluatedJavascript
        val data = script.substringAfter("{ data: ").substringBefore(" });")
        return JsonParser.parseString(data).asJsonObject
    }

    @Test
    fun requestGetsResponseUnknownActionAndFailuresGetErrors() {
        val ok = pageSends("""{"id":"w1","type":"request","action":"addEvent","payload":"evt-1"}""")
        assertEquals("response", ok["type"].asString)
        assertEquals("w1", ok["meta"].asJsonObject["replyTo"].asString)
        assertTrue(ok["payload"].asBoolean)
        assertEquals(listOf<Any?>("evt-1"), manager.pendingQueue)

        val unknown = pageSends("""{"id":"w2","type":"request","action":"nope","payload":null}""")
        assertEquals("error", unknown["type"].asString)
        assertEquals("w2", unknown["meta"].asJsonObject["replyTo"].asString)
        assertEquals(2, unknown["payload"].asJsonObject["code"].asInt)  // INVALID_ACTION

        // addEvent with a non-string payload: the handler throws
        val failed = pageSends("""{"id":"w3","type":"request","action":"addEvent","payload":5}""")
        assertEquals("error", failed["type"].asString)
        assertEquals("w3", failed["meta"].asJsonObject["replyTo"].asString)
        assertEquals(500, failed["payload"].asJsonObject["code"].asInt)
    }

    @Test
    fun shareHandsTheImageToTheOtherAppAsAContentUri() {
        val image = File(activity.cacheDir, "share.png").apply { writeText("png-bytes") }
        val reply = pageSends("""{"id":"w4","type":"request","action":"share","payload":{"type":"whatsapp","title":"Hi","image":"${image.path}"}}""")
        assertTrue(reply["payload"].asBoolean)
        val stream = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", stream.scheme)
        assertEquals("png-bytes", activity.contentResolver.openInputStream(stream)!!.bufferedReader().readText())
    }

    @Test
    fun nativeCallWithoutAnswerTimesOut() {
        val call = manager.scope.async { manager.bridge.call("getUser", null, 1_000L) }
        shadowOf(Looper.getMainLooper()).idle()
        val request = lastMessage()
        assertEquals("request", request["type"].asString)
        assertEquals("getUser", request["action"].asString)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        val failure = call.getCompletionExceptionOrNull() as BridgeException
        assertEquals(408, (failure.payload as Map<*, *>)["code"])  // TIMEOUT
    }
}
