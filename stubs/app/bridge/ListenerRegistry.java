// Stand-in for a Compose runtime observer registry (listeners = records, map = scopes by value, set = the scopes to invalidate).
package app.bridge;

public final class ListenerRegistry {
    public final java.util.List listeners = new java.util.ArrayList();
    public final collection.MutableScatterMap map = new collection.MutableScatterMap();
    public final collection.MutableScatterSet set = new collection.MutableScatterSet();
}
