// Stand-in for Compose's SnapshotMutableIntStateImpl (mutableIntStateOf).
package androidx.compose.runtime;

public final class SnapshotMutableIntStateImpl extends SnapshotMutableStateImpl<Integer> implements MutableIntState {
    public SnapshotMutableIntStateImpl(int value) {
        super(value);
    }
}
