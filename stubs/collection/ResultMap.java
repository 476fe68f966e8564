// Stand-in for androidx.collection LruCache.
package collection;

import android.util.LruCache;

public final class ResultMap extends LruCache<Object, Object> {
    public ResultMap(int maxSize) {
        super(maxSize);
    }
}
