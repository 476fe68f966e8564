// Stand-in for Compose's State: a value read by the composition.
package androidx.compose.runtime;

public interface State<T> extends app.bridge.ValueSource<T> {
    @Override
    T getValue();
}
