// Stand-in for Compose ui-text's TypefaceResult.Async (the loader's current typeface).
package fonts;

public final class AsyncResult extends TypefaceResult {
    public final AsyncFontLoad loader;

    public AsyncResult(AsyncFontLoad loader) {
        super(loader.value);
        this.loader = loader;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
