// Stand-in for Compose's FontFamily(List<Font>) under the theme's name.
package app.typography;

public final class FontSet extends fonts.FontListFamily {
    public FontSet(java.util.List fonts) {
        super(fonts);
    }
}
