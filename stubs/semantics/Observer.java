// Stand-in for Compose's SemanticsPropertyReceiver (set(key, value)).
package semantics;

public interface Observer {
    void set(Object key, Object value);
}
