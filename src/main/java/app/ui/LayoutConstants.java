/*
 * Shares a 10-unit offset with PairLayoutFunction and builds the curve modifier from that
 * function's vertical variant. The wrapped content is therefore measured taller and reported
 * without the extra height.
 */
package app.ui;

import modifiers.ModifierFactory;

import androidx.compose.ui.Modifier;

import spacing.Padding;

import layout.LayoutModifierKt;

public abstract class LayoutConstants {
   public static final float startOffset = 10;
   public static final float endOffset = startOffset;
   public static final Modifier curve;
   static {
   Padding.of(
      ModifierFactory.create(LayoutModifierKt.wrap(new PairLayoutFunction(0)),true,new BoundsFunction(0)),
      endOffset, 0f, 2);
   curve = Padding.of(
      ModifierFactory.create(LayoutModifierKt.wrap(new PairLayoutFunction(1)),true,new BoundsFunction(0)),
      0f, endOffset, 1);
   }
}
