// Adapter for kotlin.collections.MapsKt.toMap (named app.collections.MapUtils.copyOf).
package app.collections;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapUtils {
    public static Map copyOf(Map map) {
        return MapsKt.toMap(map);
    }
}
