// Adapter for kotlin.jvm.functions.Function0 with invoke renamed get (app.functions.Getter).
package app.functions;

import kotlin.jvm.functions.Function0;

public interface Getter extends Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
