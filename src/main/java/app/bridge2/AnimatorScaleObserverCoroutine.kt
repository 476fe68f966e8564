/*
 * Turns Android settings change notifications into a stream of animator duration scale values, and
 * runs a risk report task off the main thread. AnimatorScaleObserverCoroutine is a flow body: it
 * registers the observer, emits one fresh reading per element received on the channel, and
 * unregisters when collection ends. Nothing is emitted until the first element arrives.
 */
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
    override suspend fun invoke(collector: FlowCollector<Float>) {
        // Registering before the loop means changes made while collection is running are
        // delivered; false limits notifications to this exact uri, not its descendants.
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Each change notification re-reads the current animator duration scale
            for (ignored in channel) {
                // Reads through ctx's resolver rather than the field, and yields 1.0 when the
                // setting has no value.
                val scale = Settings.Global.getFloat(ctx.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F)
                collector.emit(scale)
            }
        } finally {
            // Runs on normal end, on cancellation and when emit throws, so the observer never
            // stays registered after collection stops.
            resolver.unregisterContentObserver(observer)
        }
    }
}

/** Runs a [RiskReportTask] with the host's context on the IO dispatcher. */
class RiskReportCoroutine(
    private val host: BridgeHost,
    private val scene: String,
    private val eventType: String,
    private val userId: String,
    private val accountId: String,
    private val sessionId: String,
    private val extras: Map<*, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The task is passed as the block, so it runs on the IO dispatcher and this call suspends
        // until it returns.
        withContext(Dispatchers.IO, RiskReportTask(scene, host.context, eventType, userId, accountId, sessionId, extras))
    }
}
