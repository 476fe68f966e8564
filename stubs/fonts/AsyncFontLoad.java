// Stand-in for Compose ui-text's AsyncFontListLoader: loads the pending fonts, then reports the first typeface.
package fonts;

public final class AsyncFontLoad {
    public final java.util.List fonts;
    public volatile Object value;
    public final kotlin.jvm.functions.Function1 onCompletion;
    public final platform.FontLoader loader;

    public AsyncFontLoad(java.util.List fonts, Object initialType, FontRequest request, app.text.ResultHolder cache,
            kotlin.jvm.functions.Function1 onCompletion, platform.FontLoader loader) {
        this.fonts = fonts;
        this.value = initialType;
        this.onCompletion = onCompletion;
        this.loader = loader;
    }

    public void load() {
        for (Object font : fonts) {
            Object typeface = loader.load((FontEntry) font);
            if (typeface != null) {
                value = typeface;
                onCompletion.invoke(new ImmutableResult(typeface, true));
                return;
            }
        }
    }
}
