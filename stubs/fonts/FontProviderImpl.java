// Stand-in for Compose ui-text's FontFamilyResolverImpl (cache, loader, adapter = createDefaultTypeface, platform = PlatformTypefaces).
package fonts;

public final class FontProviderImpl implements FontFamily.Resolver {
    /** The lazily made PlatformTypefaces (value). */
    public static final class Platform {
        public final PlatformTypefaces value = new PlatformTypefaces();
    }

    public final FontCache cache;
    public final platform.FontLoader loader;
    public final kotlin.jvm.functions.Function1 adapter;
    public final Platform platform = new Platform();

    public FontProviderImpl(FontCache cache, platform.FontLoader loader, kotlin.jvm.functions.Function1 createDefaultTypeface) {
        this.cache = cache;
        this.loader = loader;
        this.adapter = createDefaultTypeface;
    }

    /** The platform typeface of the request (font-list families are loaded by SwitchLambda kind 5). */
    public TypefaceResult resolve(FontRequest request) {
        PlatformTypefaces typefaces = platform.value;
        return new ImmutableResult(request.key instanceof NamedFontFamily
                ? typefaces.createNamed((NamedFontFamily) request.key, request.query, request.style)
                : typefaces.createDefault(request.style, request.query), true);
    }

    @Override
    public TypefaceResult resolve(FontFamily fontFamily, FontQuery fontWeight, int fontStyle, int fontSynthesis) {
        return resolve(new FontRequest(fontFamily, fontWeight, fontStyle, fontSynthesis, null));
    }
}
