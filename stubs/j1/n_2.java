// Stand-in for a DataStore-internal Flow.onCompletion action (obfuscated as j1.n_2; d = invoke).
package j1;

import kotlin.jvm.functions.Function2;

public final class n_2 {
    private final Function2<Object, Object, Object> action;

    public n_2(Function2<Object, Object, Object> action) {
        this.action = action;
    }

    public Object d(Object collector, Throwable cause) {
        return action.invoke(collector, cause);
    }
}
