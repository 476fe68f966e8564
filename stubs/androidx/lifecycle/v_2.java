// Stand-in for androidx.lifecycle LifecycleOwner (obfuscated as androidx.lifecycle.v_2; g() = getLifecycle()).
package androidx.lifecycle;

public interface v_2 {
    x_2 g();
}
