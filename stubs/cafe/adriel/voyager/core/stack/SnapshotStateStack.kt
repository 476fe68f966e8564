// Stand-in for Voyager's SnapshotStateStack: the screens (pages) and the last stack event (state) as Compose state.
package cafe.adriel.voyager.core.stack

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.state.ScreenState
import cafe.adriel.voyager.core.screen.Screen

class SnapshotStateStack(screens: List<Screen>) {
    @JvmField
    val pages: MutableState<List<Screen>> = mutableStateOf(screens.toList())

    @JvmField
    val state: MutableState<ScreenState> = mutableStateOf(ScreenState.Idle)

    val items: List<Screen>
        get() = pages.value
}
