// Stand-in for Compose's State under a readable name.
package app.bridge;

public interface StateFlow<T> extends androidx.compose.runtime.State<T> {
}
