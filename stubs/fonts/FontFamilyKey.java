// Stand-in for Compose ui-text's FontFamily.
package fonts;

public class FontFamilyKey {
}
