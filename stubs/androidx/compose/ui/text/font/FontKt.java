// Stand-in for Compose's FontKt.Font(resId, weight).
package androidx.compose.ui.text.font;

public final class FontKt {
    public static fonts.FontEntry Font(int resId, fonts.FontQuery weight) {
        return new fonts.FontEntry(resId, weight);
    }
}
