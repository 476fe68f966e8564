// Adapter for kotlin.collections.CollectionsKt.collectionSizeOrDefault (named app.util.CollectionUtils.sizeOrDefault).
package app.util;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
