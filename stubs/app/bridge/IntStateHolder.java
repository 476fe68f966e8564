// Stand-in for Compose's MutableIntState (mutableIntStateOf) under a readable name.
package app.bridge;

public interface IntStateHolder<T> extends androidx.compose.runtime.MutableState<T> {
}
