// Stand-in for androidx.collection MutableObjectIntMap.
package collection;

import java.util.HashMap;

public final class MutableObjectIntMap extends HashMap<Object, Integer> {
}
