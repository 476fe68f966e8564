package app.config;

import app.bridge.CompositionLocal;

import locals.TimeoutConfig;

public abstract class DefaultConfig {
   public static final CompositionLocal DEFAULT_CONFIG;
   static {
   DEFAULT_CONFIG = new CompositionLocal(new TimeoutConfig(8));
   }
}
