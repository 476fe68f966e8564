// Stand-in for Compose ui-text's FontListFontFamilyTypefaceAdapter (resultHolder = its AsyncTypefaceCache, scope for async loads).
package fonts;

public final class FontCache {
    public final app.text.ResultHolder resultHolder;
    public final kotlinx.coroutines.CoroutineScope scope;

    public FontCache(app.text.ResultHolder resultHolder, kotlinx.coroutines.CoroutineScope scope) {
        this.resultHolder = resultHolder;
        this.scope = scope;
    }
}
