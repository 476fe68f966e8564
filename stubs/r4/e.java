// Adapter for kotlin.jvm.functions.Function2 with invoke renamed e (obfuscated as r4.e).
package r4;

import kotlin.jvm.functions.Function2;

public interface e extends Function2<Object, Object, Object> {
    Object e(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
