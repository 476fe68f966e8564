package app.ui;

import app.bridge.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import content.ContentFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
   public final long colorValue;
   public final TextStyle modifier;
   public final ContentFunction content;
   public SurfaceContentLambda(long colorValue, TextStyle modifier, ContentFunction content, int changed) {
      super();
      this.colorValue = colorValue;
      this.modifier = modifier;
      this.content = content;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int i = RecomposeScopeImplKt.updateChangedFlags(385);
      BrushSurface.drawSurface(this.colorValue, this.modifier, this.content, $composer, i);
      return Unit.INSTANCE;
   }
}
