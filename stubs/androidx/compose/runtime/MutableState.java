// Stand-in for Compose's MutableState: a State whose writes recompose (see SnapshotMutableStateImpl).
package androidx.compose.runtime;

public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
