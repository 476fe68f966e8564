package app.bridge;

import functions.Getter;

public final class NullableFactory extends BaseFactory {
    public NullableFactory(Getter getter) {
        super(getter);
    }

    @Override // app.bridge.BaseFactory
    public final Product create(Object obj) {
        return new Product(this, obj, obj == null, null, false);
    }
}
