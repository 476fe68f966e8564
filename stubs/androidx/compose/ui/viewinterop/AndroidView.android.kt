// Stand-in for Compose's AndroidView: the factory's View is made once, kept in a slot, and shown by the ComposeHost.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.bridge.Composer

private class ViewHolder<T : View>(val view: T, var onRelease: (T) -> Unit) : Composer.Remembered {
    override fun onRemembered() {}

    override fun onForgotten() = onRelease(view)
}

fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val holder = remember { ViewHolder(factory(context), onRelease) }
    holder.onRelease = onRelease
    update(holder.view)
    currentComposer.emitView(holder.view)
}
