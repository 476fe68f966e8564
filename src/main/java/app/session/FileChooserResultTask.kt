package app.session

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands the file picker's result to the page's `<input type=file>` callback as Uri[] (null when cancelled). */
class FileChooserResultTask(
    private val callback: ValueCallback<Array<Uri>?>,
    activity: Activity,
    private val result: f.a_2,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // what FileChooserParams.parseResult gives, read here: that needs the WebView provider, which may be missing
        val data = if (result.resultCode == Activity.RESULT_OK) result.data else null
        val clip = data?.clipData
        val uris = if (clip != null && clip.itemCount > 0) Array(clip.itemCount) { clip.getItemAt(it).uri }
        else data?.data?.let { arrayOf(it) }
        callback.onReceiveValue(uris)
    }
}
