// Stand-in for Voyager ThreadSafeMap (ScreenModelStore's screenModels and dependencies; entries = the backing map).
package app.cache;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ThreadSafeMap extends AbstractMap<Object, Object> {
    public final Map<Object, Object> entries = new ConcurrentHashMap<>();

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public Object put(Object key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return entries.remove(key);
    }
}
