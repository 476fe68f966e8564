package app.session

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the file picker's result to the page's `<input type=file>` callback as Uri[] (null when cancelled). */
class WebBridgeTask(
    private val callback: ValueCallback<Array<Uri>?>,
    activity: Activity,
    private val result: f.a_2,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val data = result.data
        var uris: Array<Uri>? = WebChromeClient.FileChooserParams.parseResult(result.resultCode, data)
        val clip = data?.clipData
        if (result.resultCode == Activity.RESULT_OK && clip != null && clip.itemCount > 0) {
            uris = Array(clip.itemCount) { clip.getItemAt(it).uri }
        }
        callback.onReceiveValue(uris)
    }
}
