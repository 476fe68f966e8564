// Stand-in for Compose's ProvidedValue as built by NullableFactory.create.
package app.bridge;

public final class Product extends androidx.compose.runtime.ProvidedValue {
    public Product(androidx.compose.runtime.CompositionLocal local, Object value, boolean explicitNull, Object policy, boolean isDynamic) {
        super(local, value);
    }
}
