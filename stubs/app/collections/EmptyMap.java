// Adapter for kotlin.collections.EmptyMap (private in the stdlib; INSTANCE = MapsKt.emptyMap()).
package app.collections;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
