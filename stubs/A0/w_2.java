// Stand-in for Compose's SemanticsPropertyReceiver (obfuscated as A0.w_2; b = set).
package A0;

public interface w_2 extends semantics.SemanticsPropertyReceiver {
    default void b(Object key, Object value) {
        set(key, value);
    }
}
