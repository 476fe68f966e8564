// Stand-in for Compose ui-text classes R8 merged as app.text.ResultHolder: AsyncTypefaceCache ((int) constructor: lock, resultCache, permanentCache) and TypefaceDirtyTrackerLinkedList ((result, next); value = the typeface). MainActivity's launcher is activity.ResultHolder.
package app.text;

import collection.ArrayMap;
import collection.ResultMap;
import store.MonitorLock;

public final class ResultHolder {
    public final Object lock;
    public final Object resultCache;
    public final Object permanentCache;
    public final Object result;
    public final ResultHolder next;

    public ResultHolder(int kind) {
        this.lock = new MonitorLock();
        this.resultCache = new ResultMap(16);
        this.permanentCache = new ArrayMap();
        this.result = null;
        this.next = null;
    }

    public ResultHolder(Object result, ResultHolder next) {
        this.lock = null;
        this.resultCache = null;
        this.permanentCache = null;
        this.result = result;
        this.next = next;
    }

    public Object getValue() {
        return ((fonts.TypefaceResult) result).value;
    }
}
