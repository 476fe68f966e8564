// Adapter for kotlin.jvm.functions.Function3 with invoke renamed apply (functions.EventHandler).
package functions;

import kotlin.jvm.functions.Function3;

public interface EventHandler extends Function3 {
    Object apply(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return apply(p1, p2, p3);
    }
}
