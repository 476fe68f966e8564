// Stand-in for Firebase components' Lazy: creates its value once, on first get().
package components;

import java.util.function.Supplier;

public final class LazyProvider {
    private Supplier<?> factory;
    private volatile Object value;

    public LazyProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = factory.get();
                    factory = null;
                }
            }
        }
        return value;
    }
}
