package app.screen

import android.app.Activity
import android.webkit.WebView
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.DisposableEffectResult
import app.bridge.SwitchLambda
import app.text.FunctionAdapter
import app.webscreen.WebScreenModel

/**
 * The web screen's views: the model's current WebView (a new one after each rebuild) and, while a page plays
 * fullscreen, its custom view.
 */
@Composable
fun WebScreenContent(model: WebScreenModel) {
    val state = model.state.collectAsState().value
    val instanceId = model.rebuildCount.collectAsState().value
    // the WebView generation that the view factory (SwitchLambda 9) and onRelease (FunctionAdapter 13) log
    val generation = remember { mutableIntStateOf(0) } as MutableIntState
    generation.value = instanceId
    key(instanceId) {
        AndroidView(
            factory = { context -> SwitchLambda(9, model, generation).invoke(context) as WebView },
            onRelease = { webView -> FunctionAdapter(13, generation).invoke(webView) },
        )
    }
    val customView = state.customView
    if (customView != null) {
        // Fullscreen video: landscape without system bars while the custom view shows (EffectDisposer undoes it).
        val activity = LocalContext.current as? Activity
        DisposableEffect(customView) { FunctionAdapter(11, activity).invoke(null) as DisposableEffectResult }
        key(customView) {
            AndroidView(factory = { _ ->
                (customView.parent as? ViewGroup)?.removeView(customView)
                customView
            })
        }
    }
}
