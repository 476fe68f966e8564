// Stand-in for androidx.collection MutableScatterMap.
package collection;

import java.util.HashMap;

public final class ArrayMap extends HashMap<Object, Object> {
}
