// Adapter for kotlin.jvm.functions.Function0 with invoke called run (app.action.Action).
package app.action;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0 {
    default Object run() {
        return invoke();
    }
}
