package app.bridge

import android.util.Log
import app.bridge2.JsBridgeManager
import app.riskinfo.RiskInfoCollector
import app.webview.FrameLoadErrorContinuation
import app.webview.WebViewErrorHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Suspend blocks launched by the web screen and the bridge ([kind] picks one):
 * 8 = risk report for the user the page logged in ([owner] the bridge host, [arg] the user id);
 * 11 = domain switch after a main-frame load error on the current domain ([owner] the WebViewErrorHandler,
 * [arg] the failed domain): find a working domain, track the switch and rebuild on it, else the network error.
 */
class SuspendTask(private val owner: Any?, private val arg: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (kind) {
            8 -> {
                val host = owner as JsBridgeManager
                val ok = RiskInfoCollector.collectRiskInfo(context = host.context, scene = "risk_login", userId = arg as String?)
                Log.i("JsBridge", "login risk report ok=$ok")
            }
            11 -> {
                val handler = owner as WebViewErrorHandler
                val failedDomain = arg as String
                val main = handler.mainDispatcher.invoke() as CoroutineContext
                val background = handler.backgroundDispatcher.invoke() as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                withContext(main, FrameLoadErrorContinuation(handler, null, 0) as suspend CoroutineScope.() -> Any?)
                val found = withContext(background) { handler.domainChecker.invoke(failedDomain) as String? }
                Log.i("handleLoadError", "domain switch failed=$failedDomain found=$found")
                if (!found.isNullOrEmpty() && found != failedDomain) {
                    handler.trackDomainSwitch.invoke(failedDomain, found, "main_frame_load_error")
                    withContext(main) { handler.rebuildForDomainSwitch.invoke(found) }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    withContext(main, FrameLoadErrorContinuation(handler, null, 1) as suspend CoroutineScope.() -> Any?)
                }
            }
        }
        return Unit
    }
}
