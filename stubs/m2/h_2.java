// Stand-in for an unidentified library object whose m(value) hands the value to its consumer (TaskRunner kind 7 passes it a C3.a_2).
package m2;

import kotlin.jvm.functions.Function1;

public final class h_2 {
    private final Function1<Object, ?> consumer;

    public h_2(Function1<Object, ?> consumer) {
        this.consumer = consumer;
    }

    public void m(Object value) {
        consumer.invoke(value);
    }
}
