package app.startup2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.compose.runtime.DisposableEffectResult
import app.bridge.SwitchLambda
import androidx.compose.runtime.DisposableEffectScope
import app.navigation.RouteMapper
import app.startup.HumanVerificationChallenge
import app.startup.HumanVerificationResult
import app.startup.TaskRunner
import app.startup.TurnstileBridge
import app.startup.TurnstileConsoleClient
import app.startup.TurnstileVerifier
import app.startup.TurnstileWebViewClient
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/** Helpers of the startup, sharing and routing code. */
object AppUtils {
    const val TURNSTILE_TIMEOUT_MS = 60_000L

    /** Tag under which a view tree keeps its SavedStateRegistryOwner. */
    const val SAVED_STATE_REGISTRY_OWNER_TAG = 2131099782

    private val TELEGRAM_PACKAGES = listOf("org.telegram.messenger", "org.telegram.messenger.web", "org.thunderdog.challegram")

    /** The non-blank parts, one per line. */
    @JvmStatic
    fun joinLines(vararg parts: String?): String = parts.filterNot { it.isNullOrBlank() }.joinToString("\n")

    /** Shares [text] (and [imageFile] when it exists) with the app [configure] picks; false when nothing could take it. */
    @JvmStatic
    fun shareContent(context: Context, text: String, imageFile: File?, configure: (Any?) -> Any?): Boolean {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            if (imageFile != null && imageFile.exists()) {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", imageFile))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                type = "text/plain"
            }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        configure(intent)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            Log.d("share", "share failed: $e")
            false
        }
    }

    /** The installed Telegram app, or null. */
    @JvmStatic
    fun findTelegramPackage(context: Context): String? = TELEGRAM_PACKAGES.firstOrNull {
        try {
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** The target URL of the current route. */
    @JvmStatic
    fun resolveRouteUrl(mapper: RouteMapper): String = mapper.normalizeRoute(mapper.currentRoute, false).targetUrl

    @JvmStatic
    fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /** The SavedStateRegistryOwner of [view]'s tree, or null. */
    @JvmStatic
    fun findViewTreeSavedStateRegistryOwner(view: View): Any? {
        var current: View? = view
        while (current != null) {
            current.getTag(SAVED_STATE_REGISTRY_OWNER_TAG)?.let { return it }
            current = current.parent as? View
        }
        return null
    }

    /**
     * The human-verification page: a WebView with the Cloudflare Turnstile widget whose token goes to [onToken];
     * an error, expiry or timeout goes to [onFailure] with its reason.
     */
    @JvmStatic
    @Composable
    @SuppressLint("SetJavaScriptEnabled")
    fun TokenWebView(onToken: Function1<String, Any?>, onFailure: Function1<String, Any?>, composer: Any?, changed: Int) {
        val context = LocalContext.current
        val webView = remember { WebView(context) }
        val verifier = remember { TurnstileVerifier(webView) }
        AndroidView(factory = {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            startTurnstile(verifier, onToken, onFailure)
            webView
        })
        // on leaving: an unfinished challenge reports "challenge_cancelled", the WebView is destroyed
        @Suppress("UNCHECKED_CAST")
        DisposableEffect(verifier, webView, SwitchLambda(8, verifier, webView) as DisposableEffectScope.() -> DisposableEffectResult)
    }

    /** Loads the Turnstile page into the verifier's WebView and starts its session and timeout. */
    @JvmStatic
    fun startTurnstile(verifier: TurnstileVerifier, onToken: Function1<String, Any?>, onFailure: Function1<String, Any?>) {
        val siteKey = TURNSTILE_SITE_KEY
        val baseUrl = "https://" + app.bridge2.DomainManager.currentDomain + "/"
        val challenge = HumanVerificationChallenge(siteKey, UUID.randomUUID().toString(), UUID.randomUUID().toString(), baseUrl, emptyMap<String, Any?>())
        verifier.sessionId = System.currentTimeMillis()
        verifier.startedAt = System.currentTimeMillis()
        verifier.finished = false
        verifier.pending = challenge
        verifier.callback = r4.c_2 { result ->
            result as HumanVerificationResult
            if (result.successful && result.token != null) onToken(result.token) else onFailure(result.errorCode ?: "turnstile_error")
        }
        val webView = verifier.webView
        webView.webViewClient = TurnstileWebViewClient(verifier)
        webView.webChromeClient = TurnstileConsoleClient()
        webView.addJavascriptInterface(TurnstileBridge(verifier, verifier.sessionId), "TurnstileBridge")
        verifier.handler.postDelayed(TaskRunner(0, verifier), TURNSTILE_TIMEOUT_MS)
        val html = """
            <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width,initial-scale=1">
            <script src="https://challenges.cloudflare.com/turnstile/v0/api.js" async defer></script></head>
            <body><div class="cf-turnstile" data-sitekey="$siteKey" data-callback="onTsSuccess"
              data-error-callback="onTsError" data-expired-callback="onTsExpired" data-timeout-callback="onTsTimeout"></div>
            <script>
              function onTsSuccess(t) { TurnstileBridge.onSuccess(t); }
              function onTsError(e) { TurnstileBridge.onError(String(e)); }
              function onTsExpired() { TurnstileBridge.onExpired(); }
              function onTsTimeout() { TurnstileBridge.onTimeout(); }
            </script></body></html>
        """.trimIndent()
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
    }

    /**
     * The product's Turnstile site key: a per-site setting of the challenge provider that the code doesn't hold.
     * Empty unless set; startTurnstile loads the page with it as it is (the provider's widget reports a bad key
     * through its error callback, "turnstile_error").
     */
    @JvmField
    var TURNSTILE_SITE_KEY: String = ""
}
