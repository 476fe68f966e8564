// Adapter for kotlin.jvm.functions.Function3 whose invoke callers call log (app.webscreen.WebLogger).
package app.webscreen;

import kotlin.jvm.functions.Function3;

public interface WebLogger extends Function3 {
    default Object log(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
