// Stand-in for Compose's CompositionLocal: the value provided in the composition, else the default.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public abstract class CompositionLocal<T> {
    private final Function0<? extends T> defaultFactory;

    protected CompositionLocal(Function0<? extends T> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public T defaultValue() {
        if (defaultFactory == null) throw new IllegalStateException("CompositionLocal " + this + " not present");
        return defaultFactory.invoke();
    }

    @SuppressWarnings("unchecked")
    public final T getCurrent() {
        app.bridge.Composer composer = app.bridge.Composer.current;
        return composer == null ? defaultValue() : (T) composer.consume(this);
    }
}
