/*
 * Layout lambda that lets content spill past its reported bounds. Variant 0 works horizontally and
 * every other variant works vertically. Each hands placement to a SegmentOperation that shifts the
 * content back by one offset.
 */
package app.ui;

import app.collections.EmptyMap;

import layout.MeasureScope;
import layout.Measurable;
import layout.Placeable;

import constraints.ConstraintFactory;
import constraints.Constraints;

import functions.EventHandler;

public final class PairLayoutFunction implements EventHandler {
   public final int variant;
   public PairLayoutFunction(int variant) { super(); this.variant = variant; }
   @Override
   public final Object apply(Object p0, Object p1, Object p2) {
    switch (this.variant) {
      case 0: {
         MeasureScope $this$layout = (MeasureScope)p0;
         Measurable m = (Measurable)p1;
         Constraints c = (Constraints)p2;
         // Measure with LayoutConstants.startOffset of extra room on each side and report the size without it.
         int overlapPx = $this$layout.roundToPx(LayoutConstants.startOffset);
         Placeable placeable = m.measure(ConstraintFactory.offset(2 * overlapPx, 0, c.value));
         int height = placeable.height;
         // Example: an offset rounding to 20 px and a placeable 140 px wide give a reported width
         // of 100. Placing at x = -20 then lets 20 px show past each edge.
         int width = placeable.width - 2 * overlapPx;
         return $this$layout.layout(width, height, EmptyMap.INSTANCE, new SegmentOperation(overlapPx, 1, placeable));
      }
      default: {
         MeasureScope $this$layout = (MeasureScope)p0;
         Measurable m = (Measurable)p1;
         Constraints c = (Constraints)p2;
         // Any variant other than 0 lands here and reads endOffset, which LayoutConstants sets
         // equal to startOffset.
         int overlapPx = $this$layout.roundToPx(LayoutConstants.endOffset);
         Placeable placeable = m.measure(ConstraintFactory.offset(0, 2 * overlapPx, c.value));
         // Height shrinks by twice the offset, and SegmentOperation variant 0 moves the content up
         // by one offset.
         int height = placeable.height - 2 * overlapPx;
         int width = placeable.width;
         return $this$layout.layout(width, height, EmptyMap.INSTANCE, new SegmentOperation(overlapPx, 0, placeable));
      }
   }
}
}
