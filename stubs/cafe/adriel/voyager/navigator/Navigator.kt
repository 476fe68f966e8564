// Stand-in for Voyager's Navigator composable, LocalNavigator, currentOrThrow and CurrentScreen (voyager-navigator).
@file:JvmName("NavigatorKt")

package cafe.adriel.voyager.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.nav.Navigator
import app.screen.ResourceCleanupTask
import cafe.adriel.voyager.core.screen.Screen

val LocalNavigator: ProvidableCompositionLocal<Navigator?> = staticCompositionLocalOf { null }

val <T> ProvidableCompositionLocal<T?>.currentOrThrow: T
    @Composable
    get() = current ?: error("CompositionLocal is null")

/** Shows the top screen; a screen that leaves the stack after a pop or replace, and every screen when the navigator leaves, is disposed. */
@Composable
fun Navigator(screen: Screen, content: @Composable (Navigator) -> Unit = { CurrentScreen() }) {
    val navigator = remember(screen) { Navigator(listOf(screen)) }
    CompositionLocalProvider(LocalNavigator.provides(navigator)) {
        content(navigator)
    }
    // Voyager's step effect; its dispose (R8's ResourceCleanupTask kind 1) drops the screens a pop or replace removed
    val screens = navigator.items
    DisposableEffect(screens) {
        ResourceCleanupTask(1, navigator, screens)
    }
    DisposableEffect(navigator) {
        onDispose { navigator.items.forEach(navigator::removeScreen) }
    }
}

@Composable
fun CurrentScreen() {
    val current = LocalNavigator.currentOrThrow.current()
    key(current.key) {
        current.Content()
    }
}
