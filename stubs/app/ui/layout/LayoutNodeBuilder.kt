// Stand-in for Compose's ViewFactoryHolder as AndroidView's LayoutNode factory builds it (no layout nodes here).
package app.ui.layout

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

class LayoutNodeBuilder(
    val context: Context,
    val factory: (Context) -> View,
    val compositionContext: CompositionContext,
    val stateRegistry: SaveableStateRegistry?,
    val flags: Int,
    val owner: Owner,
) {
    val layoutNode = LayoutNode()
}
