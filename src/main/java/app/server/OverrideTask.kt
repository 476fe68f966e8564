package app.server

import app.bridge2.DomainSyncRequest
import app.bridge2.DomainManager
import globals.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Admin panel override steps: 0 stores the domain override, 1 the entry URL override, 4 asks DomainManager to re-sync for the host. */
class OverrideTask(
    private val value: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> AppGlobals.store.putString("debug_admin_domain_override", value)
            1 -> AppGlobals.store.putString("debug_admin_entry_url_override", value)
            4 -> DomainManager.requests.emit(DomainSyncRequest(value))
        }
    }
}
