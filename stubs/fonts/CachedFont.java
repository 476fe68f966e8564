// Stand-in for Compose ui-text's AsyncTypefaceCache.AsyncTypefaceResult (value).
package fonts;

public final class CachedFont {
    public final Object value;

    public CachedFont(Object value) {
        this.value = value;
    }
}
