/*
 * Publishes a single composition local whose default value is a TimeoutConfig created with 8.
 */
package app.config;

import androidx.compose.runtime.ProvidableCompositionLocal;

import locals.TimeoutConfig;

public abstract class DefaultConfig {
   public static final ProvidableCompositionLocal DEFAULT_CONFIG;
   static {
   DEFAULT_CONFIG = new ProvidableCompositionLocal(new TimeoutConfig(8));
   }
}
