// Adapter for kotlinx.collections.immutable's PersistentHashMap (internal; named hashmap.TrieMap, size read as a field).
package hashmap;

import java.util.AbstractMap;
import java.util.Set;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentMap;

public final class TrieMap extends AbstractMap {
    public static final TrieMap EMPTY = new TrieMap(ExtensionsKt.persistentHashMapOf());
    public final PersistentMap map;
    public final int size;

    public TrieMap(PersistentMap map) {
        this.map = map;
        this.size = map.size();
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }
}
