// Stand-in for androidx.lifecycle ViewModel.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> bag = new HashMap<>();
    private volatile boolean cleared;

    protected void onCleared() {
    }

    // Keeps one object per key for the life of this model (viewModelScope lives here); closed on clear.
    @SuppressWarnings("unchecked")
    public final synchronized <T> T getOrPutCloseable(String key, kotlin.jvm.functions.Function0<T> factory) {
        Object value = bag.get(key);
        if (value == null) {
            value = factory.invoke();
            bag.put(key, value);
            if (cleared) {
                closeQuietly(value);
            }
        }
        return (T) value;
    }

    final void clear() {
        cleared = true;
        synchronized (this) {
            for (Object value : bag.values()) {
                closeQuietly(value);
            }
        }
        onCleared();
    }

    private static void closeQuietly(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
