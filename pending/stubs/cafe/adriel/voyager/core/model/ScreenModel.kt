// Stand-in for Voyager's rememberScreenModel (voyager-screenmodel) over its ScreenModelStore, which the decompiled code calls app.screens.ScreenCleanup.
package cafe.adriel.voyager.core.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.screens.ScreenCleanup
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.flow.MutableStateFlow

/** The model of this screen under its key (screen key, model class, tag): made once, dropped when the screen is disposed. */
@Composable
inline fun <reified T : Any> Screen.rememberScreenModel(tag: String? = null, crossinline factory: () -> T): T {
    val modelKey = "$key:${T::class.qualifiedName}:${tag ?: "default"}"
    return remember(modelKey) {
        ScreenLifecycleStore.register(this, ScreenCleanup.INSTANCE)
        // lastScreenModelKey: a model's screenModelScope asked for while it is built belongs to this key
        @Suppress("UNCHECKED_CAST")
        (ScreenCleanup.noopCallback as MutableStateFlow<Any?>).value = modelKey
        ScreenCleanup.screenCache.getOrPut(modelKey) { factory() } as T
    }
}
