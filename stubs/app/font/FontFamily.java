// Stand-in for Compose's FontFamily under a readable name.
package app.font;

public class FontFamily extends fonts.FontFamilyKey {
}
