// Stand-in for Compose ui-text's TypefaceResult.
package fonts;

public abstract class TypefaceResult {
    public final Object value;

    protected TypefaceResult(Object value) {
        this.value = value;
    }

    public abstract boolean isCacheable();
}
