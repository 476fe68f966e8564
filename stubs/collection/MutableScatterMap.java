// Stand-in for androidx.collection MutableScatterMap.
package collection;

import java.util.HashMap;

public final class MutableScatterMap extends HashMap<Object, Object> {
}
