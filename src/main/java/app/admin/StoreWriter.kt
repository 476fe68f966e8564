package app.admin

import app.bridge2.BridgeTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Store writes launched from the web screen; kind 5 stores the last top URL ([value]). */
class StoreWriter(private val value: String, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            5 -> BridgeTracker.record(value)
        }
    }
}
