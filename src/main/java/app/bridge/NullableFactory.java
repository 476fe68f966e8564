package app.bridge;

import kotlin.jvm.functions.Function0;

public final class NullableFactory extends BaseFactory {
    public NullableFactory(Function0 getter) {
        super(getter);
    }

    @Override // app.bridge.BaseFactory
    public final Product create(Object obj) {
        return new Product(this, obj, obj == null, null, false);
    }
}
