// Stand-in for Compose's State as returned by derivedStateOf (runtime.StateFactory.lazy).
package runtime;

public interface LazyState<T> extends androidx.compose.runtime.State<T> {
}
