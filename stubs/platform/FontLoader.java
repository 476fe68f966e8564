// Stand-in for Compose ui-text's AndroidFontLoader (load = the resource font's typeface).
package platform;

public final class FontLoader {
    private final android.content.Context context;

    public FontLoader(android.content.Context context) {
        this.context = context;
    }

    public Object load(fonts.FontEntry font) {
        return context.getResources().getFont(font.resId);
    }
}
