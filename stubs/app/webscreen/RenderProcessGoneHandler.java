// Adapter for kotlin.jvm.functions.Function4 whose invoke callers call handle (app.webscreen.RenderProcessGoneHandler).
package app.webscreen;

import kotlin.jvm.functions.Function4;

public interface RenderProcessGoneHandler extends Function4 {
    default Object handle(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }
}
