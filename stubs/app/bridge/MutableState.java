// Stand-in for Compose's MutableState under a readable name.
package app.bridge;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T> {
}
