package app.bridge2

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import app.intercept.ExitInterceptor
import app.navigation.RouteNavigator
import app.view.AppWebView
import com.welvitra.come.model.BridgeMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The handlers take the bridge host under this name. */
typealias BridgeHost = JsBridgeManager

/**
 * The JS bridge of one [AppWebView]: owns the [WebBridge], exposes it to the page as `window.ComeAppBridge`
 * (whose `postMessage(json)` feeds [WebBridge.onWebMessage]) and registers the bridge actions.
 */
class JsBridgeManager(webView: AppWebView) {
    @JvmField val context: Context = webView.context
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val bridge = WebBridge(webView, scope)

    /** Navigates in the app (the bridge's `navigate`). */
    @JvmField var navigator: RouteNavigator? = null

    /** Events the page queued with `addEvent`. */
    @JvmField var pendingQueue: ArrayList<Any?> = ArrayList()

    /** Exit intercept, bound by the web screen to its WebViewStateHolder: set, clear, confirm. */
    @JvmField var interceptHandler: Function3<Boolean, String, Long?, Map<*, *>?>? = null
    @JvmField var clearHandler: Function0<Map<*, *>?>? = null
    @JvmField var exitConfirmHandler: Function1<String?, Boolean>? = null

    init {
        webView.addJavascriptInterface(JsInterface(), bridge.bridgeName)
        register("share") { p, _ -> ShareAndOpenHandler.share(this, p) }
        register("openUrl") { p, _ -> ShareAndOpenHandler.openUrl(this, p) }
        register("navigate") { p, _ -> ShareAndOpenHandler.navigate(this, p) }
        register("addEvent") { p, _ -> ShareAndOpenHandler.addEvent(this, p) }
        register("login") { p, _ -> ShareAndOpenHandler.login(this, p) }
        register("readAssetJson") { p, _ -> ShareAndOpenHandler.readAssetJson(this, p) }
        register("trackEvent") { p, _ -> ShareAndOpenHandler.trackEvent(this, p) }
        register("saveImage") { p, _ -> SaveImageToGalleryHandler.saveImage(this, p) }
        register("loadContent") { p, _ -> SaveImageToGalleryHandler.loadContent(this, p) }
        register("updateApk", UpdateCheckCoroutine(this, bridge))
        register("checkResource", UpdateCheckCoroutine(bridge))
        @Suppress("UNCHECKED_CAST")
        register("setIntercept", ExitInterceptor(this, null, 0) as suspend (Any?, BridgeMessage) -> Any?)
        @Suppress("UNCHECKED_CAST")
        register("confirmExitApp", ExitInterceptor(this, null, 1) as suspend (Any?, BridgeMessage) -> Any?)
    }

    fun register(action: String, handler: suspend (Any?, BridgeMessage) -> Any?) {
        bridge.handlers[action] = handler
    }

    /** What the page sees as `window.ComeAppBridge`. */
    inner class JsInterface {
        @JavascriptInterface
        fun postMessage(json: String?) {
            Log.d("JsBridge", "from web: $json")
            bridge.onWebMessage(json)
        }
    }
}
