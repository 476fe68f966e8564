// Stand-in for Compose's FontKt.Font(resId, weight).
package app.fonts;

public final class CloseableKt {
    public static app.typography.FontEntry font(int resId, fonts.FontQuery weight) {
        return new app.typography.FontEntry(resId, weight);
    }
}
