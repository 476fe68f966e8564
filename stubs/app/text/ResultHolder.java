// Stand-in for Compose ui-text's holders merged by R8 under this name: AsyncTypefaceCache (lock, resultCache, permanentCache) and TypefaceDirtyTrackerLinkedList (result; value = the typeface).
package app.text;

public final class ResultHolder {
    public final Object lock = new store.MonitorLock();
    public final Object resultCache;
    public final Object permanentCache;
    public final fonts.TypefaceResult result;

    /** AsyncTypefaceCache() with R8's merge id (Dispatch.defaultPool = Compose's GlobalAsyncTypefaceCache): an LruCache of 16 and a map. */
    public ResultHolder(int mergeId) {
        this.resultCache = new collection.LruCache(16);
        this.permanentCache = new collection.MutableScatterMap();
        this.result = null;
    }

    /** TypefaceDirtyTrackerLinkedList: a resolved typeface chained onto the earlier ones. */
    public ResultHolder(fonts.TypefaceResult result, Object next) {
        this.resultCache = null;
        this.permanentCache = null;
        this.result = result;
    }

    public Object getValue() {
        return result.value;
    }
}
