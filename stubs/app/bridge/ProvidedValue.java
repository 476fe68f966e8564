// Stand-in for Compose's ProvidedValue under a readable name.
package app.bridge;

public final class ProvidedValue extends androidx.compose.runtime.ProvidedValue {
    public ProvidedValue(androidx.compose.runtime.CompositionLocal local, Object value) {
        super(local, value);
    }
}
