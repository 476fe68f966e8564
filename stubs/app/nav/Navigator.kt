// Stand-in for Voyager's Navigator (the decompiled code calls it app.nav.Navigator: current() = lastItem, builder = its SnapshotStateStack, removeScreen = dispose).
package app.nav

import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.SnapshotStateStack

class Navigator(screens: List<Screen>) {
    @JvmField
    val builder = SnapshotStateStack(screens)

    val items: List<Screen>
        get() = builder.pages.value

    fun current(): Screen = builder.items.last()

    fun removeScreen(screen: Screen) {
        ScreenLifecycleStore.remove(screen)
    }
}
