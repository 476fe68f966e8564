// Adapter for kotlin.jvm.functions.Function1 with invoke renamed f (obfuscated as r4.c_2).
package r4;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1 {
    Object f(Object p1);

    @Override
    default Object invoke(Object p1) {
        return f(p1);
    }
}
