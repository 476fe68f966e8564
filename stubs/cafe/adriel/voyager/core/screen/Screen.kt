// Stand-in for Voyager's Screen, ScreenKey and uniqueScreenKey (voyager-core).
package cafe.adriel.voyager.core.screen

import androidx.compose.runtime.Composable
import java.io.Serializable
import java.util.UUID

typealias ScreenKey = String

interface Screen : Serializable {
    val key: ScreenKey
        get() = "Screen#${this::class.java.name}"

    @Composable
    fun Content()
}

val Screen.uniqueScreenKey: ScreenKey
    get() = "Screen#${UUID.randomUUID()}"
