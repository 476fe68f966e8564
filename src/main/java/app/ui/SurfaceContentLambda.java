/*
 * Restart block that BrushSurface registers. It stores drawSurface's color, style and content, and
 * when the runtime invokes it with a composer it calls drawSurface again with them.
 */
package app.ui;

import app.bridge.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import content.ContentFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
   public final long contentColor;
   public final TextStyle textStyle;
   public final ContentFunction content;
   public SurfaceContentLambda(long contentColor, TextStyle textStyle, ContentFunction content, int changed) {
      super();
      this.contentColor = contentColor;
      this.textStyle = textStyle;
      this.content = content;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The flags passed on come from updateChangedFlags(385), not from changedArg, so every rerun
      // starts from the same value.
      int i = RecomposeScopeImplKt.updateChangedFlags(385);
      BrushSurface.drawSurface(this.contentColor, this.textStyle, this.content, $composer, i);
      return Unit.INSTANCE;
   }
}
