// Stand-in for Compose ui-text's TypefaceRequest (key = fontFamily, query = fontWeight, style = fontStyle, options = fontSynthesis).
package fonts;

public final class FontRequest {
    public final FontFamily key;
    public final FontQuery query;
    public final int style;
    public final int options;
    public final Object cacheKey;

    public FontRequest(FontFamily fontFamily, FontQuery fontWeight, int fontStyle, int fontSynthesis, Object cacheKey) {
        this.key = fontFamily;
        this.query = fontWeight;
        this.style = fontStyle;
        this.options = fontSynthesis;
        this.cacheKey = cacheKey;
    }

    public FontQuery getWeight() {
        return query;
    }

    public int getSynthesis() {
        return options;
    }
}
