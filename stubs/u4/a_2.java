// Adapter for kotlin.collections.CollectionsKt (obfuscated, merged as u4.a_2; H = listOf(element)).
package u4;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a_2 {
    public static List H(Object element) {
        return CollectionsKt.listOf(element);
    }
}
