// Stand-in for Compose ui-text's FontFamily and its Resolver.
package fonts;

public class FontFamily {
    public interface Resolver {
        TypefaceResult resolve(FontFamily fontFamily, FontQuery fontWeight, int fontStyle, int fontSynthesis);
    }
}
