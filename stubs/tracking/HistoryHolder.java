// Stand-in for a library effect holder (registry.register(x), active state; unidentified, compile-only).
package tracking;

public final class HistoryHolder extends app.observers.ObserverHolder {
    public final app.observers.ObserverHolder registry = this;
    public final C.j0_2 active = new androidx.compose.runtime.SnapshotMutableStateImpl<>(Boolean.FALSE);
}
