// Stand-in for the classes R8 merged as app.text.ResultHolder: Compose AsyncTypefaceCache ((int) constructor: lock, resultCache, permanentCache), TypefaceDirtyTrackerLinkedList ((result, next); value = the typeface) and ExitInterceptor's bridge holder (source, bridgeSource). MainActivity's launcher is activity.ResultHolder.
package app.text;

import collection.ArrayMap;
import collection.ResultMap;
import store.MonitorLock;

public final class ResultHolder {
    public final Object lock;
    public final Object resultCache;
    public final Object permanentCache;
    public final Object result;
    public final Object next;
    public Object source;
    public Object bridgeSource;

    public ResultHolder(int kind) {
        this.lock = new MonitorLock();
        this.resultCache = new ResultMap(16);
        this.permanentCache = new ArrayMap();
        this.result = null;
        this.next = null;
    }

    public ResultHolder(Object result, Object next) {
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
