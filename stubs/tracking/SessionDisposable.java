// Stand-in for the DisposableEffectResult of a library transition effect (nothing to undo).
package tracking;

public final class SessionDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public void run() {
    }
}
