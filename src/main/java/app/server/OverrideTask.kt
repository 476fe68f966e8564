package app.server

import globals.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Admin panel override steps: 0 stores the domain override, 1 the entry URL override. */
class OverrideTask(
    private val value: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> AppGlobals.store.putString("debug_admin_domain_override", value)
            1 -> AppGlobals.store.putString("debug_admin_entry_url_override", value)
        }
    }
}
