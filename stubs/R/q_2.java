// Stand-in for Compose's SnapshotStateList (obfuscated as R.q_2).
package R;

public class q_2<T> extends androidx.compose.runtime.snapshots.SnapshotStateList<T> {
}
