// Stand-in for Compose's DisposableEffectScope (receiver of DisposableEffect; onDispose builds the result).
package androidx.compose.runtime;

public final class DisposableEffectScope {
    public DisposableEffectResult onDispose(kotlin.jvm.functions.Function0 onDisposeEffect) {
        return onDisposeEffect::invoke;
    }
}
