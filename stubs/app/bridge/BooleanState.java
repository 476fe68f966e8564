// Stand-in for Compose's State under a readable name.
package app.bridge;

public interface BooleanState<T> extends androidx.compose.runtime.State<T> {
}
