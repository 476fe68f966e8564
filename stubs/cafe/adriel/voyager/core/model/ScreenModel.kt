// Stand-in for Voyager's ScreenModel and rememberScreenModel (voyager-screenmodel), kept in the decompiled ScreenModelStore (app.screens.ScreenCleanup).
package cafe.adriel.voyager.core.model

import androidx.compose.runtime.remember
import app.screens.ScreenCleanup
import app.util.ScopeUtils
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.screen.Screen

interface ScreenModel {
    fun onDispose() {}
}

/** The screen's model under [key]: made once by [factory], disposed when the screen leaves the navigator. */
@Suppress("UNCHECKED_CAST")
fun <T : ScreenModel> getOrPutScreenModel(screen: Screen, key: String, factory: () -> T): T {
    ScreenCleanup.screenCache.entries[key]?.let { return it as T }
    ScopeUtils.pendingKey = key
    val model = try {
        factory()
    } finally {
        ScopeUtils.pendingKey = null
    }
    ScreenCleanup.screenCache.put(key, model)
    ScreenLifecycleStore.register(screen, ScreenCleanup.INSTANCE)
    return model
}

inline fun <reified T : ScreenModel> Screen.rememberScreenModel(tag: String? = null, noinline factory: () -> T): T {
    val modelKey = "$key:${T::class.java.name}:${tag ?: "default"}"
    return remember(modelKey) { getOrPutScreenModel(this, modelKey, factory) }
}
