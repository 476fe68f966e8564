// Stand-in for a DataStore-internal Flow.onStart action (obfuscated as j1.m_2; e = invoke).
package j1;

import kotlin.jvm.functions.Function1;

public final class m_2 {
    private final Function1<Object, Object> action;

    public m_2(Function1<Object, Object> action) {
        this.action = action;
    }

    public Object e(Object collector) {
        return action.invoke(collector);
    }
}
