// Stand-in for Compose ui-text's FontListFontFamily (fonts).
package fonts;

public class FontListFamily extends FontFamily {
    public final java.util.List fonts;

    public FontListFamily(java.util.List fonts) {
        this.fonts = fonts;
    }
}
