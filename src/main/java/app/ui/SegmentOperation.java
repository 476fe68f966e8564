/*
 * Function1 used both as a placement block and as a list-splicing step. The Placeable constructor
 * takes its variant from the caller, while the Collection constructor fixes the variant at 2.
 */
package app.ui;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

import layout.PlacementScope;
import layout.Placeable;
import kotlin.jvm.functions.Function1;

public final class SegmentOperation implements Function1 {
   // 0 and 1 place the placeable moved back by offset on the y or x axis, 2 inserts the values into a list at offset
   public final int variant;
   public final Object value;
   public final int offset;
   public SegmentOperation(int offset, int variant, Placeable p){this.variant=variant;this.value=p;this.offset=offset;}
   @Override
   public final Object invoke(Object p0) {
    switch (this.variant) {
      case 0: {
         PlacementScope $this$layout = (PlacementScope)p0;
         Placeable placeable = (Placeable)this.value;
         // Variants 0 and 1 return Unit, as a placement block is expected to.
         PlacementScope.place($this$layout, placeable, 0, -this.offset);
         return Unit.INSTANCE;
      }
      case 1: {
         PlacementScope $this$layout = (PlacementScope)p0;
         Placeable placeable = (Placeable)this.value;
         PlacementScope.place($this$layout, placeable, -this.offset, 0);
         return Unit.INSTANCE;
      }
      default: {
         List list = (List)p0;
         Collection values = (Collection)this.value;
         // Returns the Boolean from addAll, which is true when the list grew. An offset outside
         // 0..size makes the list throw IndexOutOfBoundsException.
         return list.addAll(this.offset, values);
      }
   }
}
   public SegmentOperation(int offset, Collection value) { super(); this.variant = 2; this.value = value; this.offset = offset; }
}
