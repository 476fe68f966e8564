// Stand-in for androidx.lifecycle DefaultLifecycleObserver (obfuscated as androidx.lifecycle.f_2; h = onStart).
package androidx.lifecycle;

public interface f_2 {
    void h(v_2 owner);
}
