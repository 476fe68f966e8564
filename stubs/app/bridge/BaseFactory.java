// Stand-in for Compose's ProvidableCompositionLocal as the base of NullableFactory (staticCompositionLocalOf).
package app.bridge;

public abstract class BaseFactory extends C.x_2 {
    public BaseFactory(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }

    public abstract Product create(Object value);
}
