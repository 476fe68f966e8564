/*
 * Immutable set view over a TrieMap: size and membership come straight from the map, and iteration
 * is handed to a KeySetIterator built from source and the map.
 */
package collections;

import kotlinx.collections.immutable.internal.EndOfChain;
import kotlin.collections.AbstractSet;
import hashmap.TrieMap;
import kotlinx.collections.immutable.ImmutableSet;

import java.util.Iterator;

public final class KeySetView extends AbstractSet implements ImmutableSet {
   /**
    * Shared empty instance built from EndOfChain markers and TrieMap.EMPTY.
    */
   public static final KeySetView EMPTY = new KeySetView(EndOfChain.INSTANCE, EndOfChain.INSTANCE, TrieMap.EMPTY);
   public final Object source;
   public final Object defaultValue;
   public final TrieMap map;

   public KeySetView(Object source, Object defaultValue, TrieMap map) {
      super();
      this.source = source;
      this.defaultValue = defaultValue;
      this.map = map;
   }

   @Override
   public int getSize() {
      return this.map.size;
   }

   @Override
   public boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public Iterator iterator() {
      return new KeySetIterator(this.source, this.map);
   }
}
