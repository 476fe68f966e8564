// Stand-in for Compose ui-text's FontFamily (Resolver = FontFamily.Resolver).
package fonts;

public class FontFamilyKey {
    public interface Resolver {
        TypefaceResult resolve(FontFamilyKey fontFamily, FontQuery fontWeight, int fontStyle, int fontSynthesis);
    }
}
