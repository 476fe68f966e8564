// Stand-in for Compose's DisposableEffectResult (dispose is run()).
package androidx.compose.runtime;

public interface DisposableEffectResult {
    void run();
}
