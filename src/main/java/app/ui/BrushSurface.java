package app.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.bridge.CompositionLocals;
import app.bridge.Composer;
import androidx.compose.runtime.ProvidedValue;
import app.bridge.ScopeUpdateScope;

import dispatch.DefaultDispatchers;
import dispatch.Dispatchers;
import dispatch.TokenRequestMessage;

import durations.Durations;

import content.ContentFunction;

import locals.DefaultTimeoutKey;
import locals.LocalDispatchers;

public abstract class BrushSurface {
   public static final TokenRequestMessage defaultTheme = new TokenRequestMessage(new DefaultDispatchers());
   public static final void drawSurface(long messageId, Dispatchers modifier, ContentFunction content, Composer $composer, int $changed) {
      $composer.startRestartGroup(-684938728);
      int present = ($composer.changed(messageId) ? 4 : 2) | $changed | ($composer.changed(modifier) ? 32 : 16);

      if (($composer.shouldExecute(present & 1, (present & 147) != 146))) {
         ProvidableCompositionLocal dispatchersLocal = LocalDispatchers.DISPATCHERS;
         Dispatchers merged = ((Dispatchers) $composer.consume(dispatchersLocal)).merge(modifier);
         ProvidedValue first = DefaultTimeoutKey.DEFAULT.provides(new Durations(messageId));
         ProvidedValue second = dispatchersLocal.provides(merged);
         CompositionLocals.provide(new ProvidedValue[]{first, second}, content, $composer, 56);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.block = new SurfaceContentLambda(messageId, modifier, content, $changed);
      }

   }
}
