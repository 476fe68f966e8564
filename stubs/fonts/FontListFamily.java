// Stand-in for Compose ui-text's FontListFontFamily (fonts).
package fonts;

public class FontListFamily extends app.font.FontFamily {
    public final java.util.List fonts;

    public FontListFamily(java.util.List fonts) {
        this.fonts = fonts;
    }
}
