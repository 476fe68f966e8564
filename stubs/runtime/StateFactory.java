// Stand-in for Compose's SnapshotStateKt: mutableStateOf, and derivedStateOf (recomputed on each read).
package runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateFactory {
    public static MutableState mutableStateOf(Object value) {
        return new SnapshotMutableStateImpl<>(value);
    }

    public static State lazy(Function0 calculation) {
        return calculation::invoke;
    }
}
