// Stand-in for Compose's SnapshotStateList under the name Voyager's stack code uses.
package R;

public class GaidFetchContinuation<T> extends androidx.compose.runtime.snapshots.SnapshotStateList<T> {
}
