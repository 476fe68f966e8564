// Adapter for kotlin.collections.MapsKt.mapOf (named collect.MapFactory; singleEntryMap = mapOf(pair)).
package collect;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFactory {
    public static Map mapOf(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map singleEntryMap(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
