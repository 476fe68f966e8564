// Stand-in for Compose's Font (ResourceFont) under the theme's name.
package app.typography;

public final class FontEntry extends fonts.FontEntry {
    public FontEntry(int resId, fonts.FontQuery query) {
        super(resId, query);
    }
}
