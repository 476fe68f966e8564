package app.screen

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.bridge.MapTypeToken
import app.text.FunctionAdapter
import app.webscreen.WebScreenModel

/**
 * The web screen's views: the model's current WebView (a new one after each rebuild) and, while a page plays
 * fullscreen, its custom view.
 */
@Composable
fun WebScreenContent(factory: WebScreenModel) {
    val state = factory.state.collectAsState().value
    val instanceId = factory.rebuildCount.collectAsState().value
    key(instanceId) {
        AndroidView(
            factory = { _ ->
                val webView = factory.webView
                (webView.parent as? ViewGroup)?.removeView(webView)
                Log.i("webTrace", "AndroidView.factory ts=${System.currentTimeMillis()} instanceId=$instanceId current=${webView.url} attached=${webView.isAttachedToWindow}")
                webView.resumeTimers()
                webView.onResume()
                webView
            },
            onRelease = { webView ->
                Log.i("webTrace", "AndroidView.onRelease ts=${System.currentTimeMillis()} instanceId=$instanceId current=${webView.url}")
                (webView.parent as? ViewGroup)?.removeView(webView)
            },
        )
    }
    val customView = state.customView
    if (customView != null) {
        // Fullscreen video: landscape without system bars while the custom view shows (EffectDisposer undoes it).
        val activity = LocalContext.current as? Activity
        DisposableEffect(customView) { FunctionAdapter(11, activity).invoke(null) as MapTypeToken }
        key(customView) {
            AndroidView(factory = { _ ->
                (customView.parent as? ViewGroup)?.removeView(customView)
                customView
            })
        }
    }
}
