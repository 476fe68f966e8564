// Adapter for kotlin.collections.MapsKt (named app.collections.MapOps; mapOfArray = mapOf(vararg)).
package app.collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapOps {
    public static Map mapOf(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map mapOfArray(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
