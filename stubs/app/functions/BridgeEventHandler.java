// Adapter for kotlin.jvm.functions.Function1 whose invoke callers call handle (app.functions.BridgeEventHandler).
package app.functions;

import kotlin.jvm.functions.Function1;

public interface BridgeEventHandler extends Function1 {
    default Object handle(Object p1) {
        return invoke(p1);
    }
}
