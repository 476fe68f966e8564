// Adapter for kotlin.collections.MapsKt.mapOf(vararg) (named maps.MapFactory.of).
package maps;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFactory {
    public static Map of(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
