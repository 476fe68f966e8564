// Stand-in for androidx.collection LruCache (the decompiled code also calls it j.r_2).
package collection;

import android.util.LruCache;

public final class ResultMap extends LruCache<Object, Object> {
    public ResultMap(int maxSize) {
        super(maxSize);
    }
}
