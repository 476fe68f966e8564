/*
 * Modifier node that dispatches one BoundsFunction action under NodeKind.KEY when attached and
 * another when detached. ScreenNodeElement sets its destination.
 */
package app.ui;

import modifiers.AttachScope;

import ui.Node;

import node.LifecycleNode;
import node.NodeUtils;

public final class ScreenNode extends Node implements LifecycleNode {
   public BoundsFunction destination;
   @Override
   public void onAttach(AttachScope scope){
        BoundsFunction undirty = new BoundsFunction(2);
        NodeUtils.dispatch(this, NodeKind.KEY, undirty);
        // Throws a NullPointerException if destination was never set.
        this.destination.getClass();
    }
   @Override
   public void onDetach(){BoundsFunction dirty = new BoundsFunction(3);
        NodeUtils.dispatch(this, NodeKind.KEY, dirty);}
}
