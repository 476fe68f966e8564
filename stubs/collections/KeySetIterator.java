// Adapter for kotlinx.collections.immutable's PersistentOrderedSetIterator (named collections.KeySetIterator).
package collections;

import hashmap.TrieMap;
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator;

public final class KeySetIterator extends PersistentOrderedSetIterator {
    public KeySetIterator(Object nextElement, TrieMap map) {
        super(nextElement, map);
    }
}
