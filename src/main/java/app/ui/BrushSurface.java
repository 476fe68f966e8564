/*
 * Composable that sets the content color and merges a text style into the surrounding one for its
 * content. drawSurface records which of its two parameters changed and skips the body when the
 * composer allows it. It also registers a SurfaceContentLambda so the runtime can run it again
 * with the same arguments on recomposition.
 */
package app.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import app.bridge.Composer;
import androidx.compose.runtime.ProvidedValue;
import app.bridge.ScopeUpdateScope;

import dispatch.DefaultTextStyle;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Color;

import content.ContentFunction;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;

public abstract class BrushSurface {
   /**
    * Composition local whose default is a new DefaultTextStyle. drawSurface reads TextKt's text
    * style local instead.
    */
   public static final ProvidableCompositionLocal defaultTheme = new ProvidableCompositionLocal(new DefaultTextStyle());
   public static final void drawSurface(long contentColor, TextStyle textStyle, ContentFunction content, Composer $composer, int $changed) {
      $composer.startRestartGroup(-684938728);
      // Change bits: contentColor adds 4 if changed and 2 if not, and textStyle adds 32 or 16.
      // Both are ORed onto the caller's $changed.
      int present = ($composer.changed(contentColor) ? 4 : 2) | $changed | ($composer.changed(textStyle) ? 32 : 16);

      // The second argument is false only when present & 147 equals 146, meaning bits 2, 16 and
      // 128 are set and bit 1 is clear. For example, $changed 128 with neither argument changed
      // gives 146.
      if (($composer.shouldExecute(present & 1, (present & 147) != 146))) {
         ProvidableCompositionLocal textStyleLocal = TextKt.getLocalTextStyle();
         // merge lets the fields set in textStyle override those of the inherited style.
         TextStyle merged = ((TextStyle) $composer.consume(textStyleLocal)).merge(textStyle);
         ProvidedValue first = ContentColorKt.getLocalContentColor().provides(new Color(contentColor));
         ProvidedValue second = textStyleLocal.provides(merged);
         CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{first, second}, content, $composer, 56);
      } else {
         $composer.skipToGroupEnd();
      }

      // A null scope means there is nothing to register. Otherwise the lambda captures the same
      // color, style and content for the rerun.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SurfaceContentLambda(contentColor, textStyle, content, $changed);
      }

   }
}
