/*
 * A factory function that creates a LayoutNode by building a LayoutNodeBuilder from its stored
 * arguments, using the given view as the node's owner.
 */
package app.ui.layout

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

class LayoutNodeFactory(
    val context: Context,
    val factory: (Context) -> View,
    val compositionContext: CompositionContext,
    val stateRegistry: SaveableStateRegistry?,
    val flags: Int,
    val view: View,
) : () -> LayoutNode {
    override fun invoke(): LayoutNode {
        // The view must implement Owner, or this cast throws ClassCastException.
        val owner = view as Owner
        return LayoutNodeBuilder(
            context = context,
            factory = factory,
            compositionContext = compositionContext,
            stateRegistry = stateRegistry,
            flags = flags,
            owner = owner
        ).layoutNode
    }
}
