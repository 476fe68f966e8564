// Adapter for kotlin.jvm.functions.Function0 with invoke renamed a (obfuscated as r4.a_2).
package r4;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
