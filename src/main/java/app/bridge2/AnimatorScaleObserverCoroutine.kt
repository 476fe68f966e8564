package app.bridge2

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AnimatorScaleObserverCoroutine(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: ContentObserver,
    private val channel: ReceiveChannel<*>,
    private val ctx: Context,
) : suspend (FlowCollector<Float>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Each change notification re-reads the current animator duration scale
            for (ignored in channel) {
                val scale = Settings.Global.getFloat(ctx.contentResolver, "animator_duration_scale", 1.0F)
                p1.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}

/** Runs a [HostIoTask] with the host's context on the IO dispatcher. */
class HostIoTaskCoroutine(
    private val host: BridgeHost,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
    private val fifth: String,
    private val extras: Map<*, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        withContext(Dispatchers.IO, HostIoTask(first, host.context, second, third, fourth, fifth, extras))
    }
}
