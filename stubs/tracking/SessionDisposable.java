// Stand-in for the DisposableEffectResult of a library transition effect (nothing to undo).
package tracking;

public final class SessionDisposable implements app.bridge.MapTypeToken {
    @Override
    public void run() {
    }
}
