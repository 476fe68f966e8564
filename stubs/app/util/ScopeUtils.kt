// Stand-in for Voyager's ScreenModel.screenModelScope (called as ScopeUtils.createScope): one scope per model, kept as a ScreenModelStore dependency and cancelled with it.
package app.util

import app.screens.DisposeAction
import app.screens.ScreenCleanup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ScopeUtils {
    /** Key of the model rememberScreenModel is making (its constructor asks for its scope before it is stored). */
    @JvmField
    @Volatile
    var pendingKey: String? = null

    @JvmStatic
    @Synchronized
    fun createScope(model: Any): CoroutineScope {
        val modelKey = ScreenCleanup.screenCache.entries.entries.firstOrNull { it.value === model }?.key
            ?: pendingKey
            ?: "model@" + System.identityHashCode(model)
        val key = "$modelKey:ScreenModelCoroutineScope"
        (ScreenCleanup.dialogCache.entries[key] as Pair<*, *>?)?.let { return it.first as CoroutineScope }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        ScreenCleanup.dialogCache.put(key, Pair(scope, DisposeAction.closeScope))
        return scope
    }
}
