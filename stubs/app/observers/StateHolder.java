// Stand-in for a library transition's deferred animation (current = its data State; unidentified).
package app.observers;

public class StateHolder {
    public final C.j0_2 current = new androidx.compose.runtime.SnapshotMutableStateImpl<>(null);
}
