/*
 * Element that creates and updates ScreenNode instances, copying its target into the node's
 * destination. update also invalidates the node so that the new target takes effect.
 */
package app.ui;

import ui.Node;

import node.ModifierNodeElement;
import node.NodeUtils;

public final class ScreenNodeElement extends ModifierNodeElement {
   public final BoundsFunction target;
   public ScreenNodeElement(BoundsFunction target) {super(); this.target = target; }
   @Override
   public Node create() {
      ScreenNode node = new ScreenNode();
      node.destination=this.target;
      return node;
   }

   @Override
   public void update(Node node) {
      ScreenNode screenNode = (ScreenNode)node;
      screenNode.destination=this.target;
      NodeUtils.invalidate(node);
   }

   @Override
   public boolean equals(Object other) {
      // Two elements are equal only when they hold the very same target instance, not merely equal
      // targets.
      if (this == other) {
         return true;
      } else if (!(other instanceof ScreenNodeElement)) {
         return false;
      } else {
         BoundsFunction target = this.target;
         BoundsFunction otherTarget = ((ScreenNodeElement)other).target;
         return target == otherTarget;
      }
   }

   @Override
   public int hashCode() {
      // Equal elements share one target instance, so they always hash alike. A null target makes
      // this throw.
      return this.target.hashCode();
   }

}
