// Stand-in for Voyager's SnapshotStateStack: the stack (items), its screens as derived state (pages) and the last stack event (state).
package cafe.adriel.voyager.core.stack

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.collection.CollectionCheck
import cafe.adriel.voyager.core.screen.Screen

class SnapshotStateStack(screens: List<Screen>) {
    @JvmField
    val items = SnapshotStateList<Screen>().apply { addAll(screens) }

    /** Voyager's derived `items`: a copy of the stack (CollectionCheck kind 3). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val pages: State<List<Screen>> = State { CollectionCheck(this, 3).invoke() as List<Screen> }

    @JvmField
    val state: MutableState<StackEvent> = mutableStateOf(StackEvent.Idle)
}
