/*
 * Holds one lazily created value, built on first access from a ProbeScope created with argument 3.
 */
package api;

import kotlin.Lazy;
import globals.AppGlobals;
import app.bridge.ProbeScope;

public abstract class NetworkDefaults {
    public static final Lazy lazyClient;
    static {
        lazyClient = AppGlobals.lazy(new ProbeScope(3));
    }
}
