// Stand-in for androidx.collection MutableScatterMap (the decompiled code also calls it j.C_2).
package collection;

import java.util.HashMap;

public final class ArrayMap extends HashMap<Object, Object> {
}
