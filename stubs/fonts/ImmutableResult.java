// Stand-in for Compose ui-text's TypefaceResult.Immutable(value, cacheable).
package fonts;

public final class ImmutableResult extends TypefaceResult {
    public final boolean cacheable;

    public ImmutableResult(Object value, boolean cacheable) {
        super(value);
        this.cacheable = cacheable;
    }

    @Override
    public boolean isCacheable() {
        return cacheable;
    }
}
