// Stand-in for Compose's SemanticsPropertyReceiver (set(key, value)).
package semantics;

public interface SemanticsPropertyReceiver {
    void set(Object key, Object value);
}
