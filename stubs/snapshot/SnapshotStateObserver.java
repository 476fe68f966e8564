// Stand-in for Compose's SnapshotStateObserver (lock, currentMap = the ObservedScopeMap being recorded).
package snapshot;

public final class SnapshotStateObserver {
    /** ObservedScopeMap: the reads of each scope. */
    public static final class ScopeMap {
        public Object currentScope;
        public int currentToken;
        public Object currentReads;
        public final java.util.Map scopeReads = new java.util.HashMap();

        public void recordRead(Object value, int token, Object scope, Object reads) {
        }
    }

    public final Object lock = new Object();
    public ScopeMap currentMap;
}
