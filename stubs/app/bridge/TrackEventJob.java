// Stand-in for Compose's DisposableEffectScope (receiver of DisposableEffect; onDispose builds the result).
package app.bridge;

public final class TrackEventJob {
    public MapTypeToken onDispose(kotlin.jvm.functions.Function0 onDisposeEffect) {
        return onDisposeEffect::invoke;
    }
}
