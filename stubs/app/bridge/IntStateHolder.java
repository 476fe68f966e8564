// Stand-in for Compose's MutableIntState (mutableIntStateOf) under a readable name.
package app.bridge;

public interface IntStateHolder extends androidx.compose.runtime.MutableState<Integer> {
}
