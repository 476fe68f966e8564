// Stand-in for material3's Text (nothing is drawn).
package app.ui;

public final class AppText {
    public static void text(String text, Object modifier, long color, long fontSize, fonts.FontQuery fontWeight,
            fonts.FontFamily fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object style, app.bridge.Composer composer,
            int changed, int changed1, int defaults) {
    }
}
