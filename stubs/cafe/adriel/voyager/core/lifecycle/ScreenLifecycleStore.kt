// Stand-in for Voyager's ScreenLifecycleStore: the ScreenDisposables registered for a screen, told when it is disposed.
package cafe.adriel.voyager.core.lifecycle

import app.navigation.ScreenLifecycleObserver
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object ScreenLifecycleStore {
    private val observers = ConcurrentHashMap<ScreenKey, MutableSet<ScreenLifecycleObserver>>()

    fun register(screen: Screen, observer: ScreenLifecycleObserver) {
        observers.getOrPut(screen.key) { CopyOnWriteArraySet() }.add(observer)
    }

    fun remove(screen: Screen) {
        observers.remove(screen.key)?.forEach { it.onScreenDestroyed(screen) }
    }
}
