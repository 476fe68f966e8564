// Stand-in for material3's MaterialTheme(colorScheme, shapes, typography, content): runs its content (nothing is drawn).
package app.material;

public final class ThemeHost {
    public static void provide(SchemeColors colorScheme, Object shapes, TypeScale typography, content.ContentFunction content,
            app.bridge.Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
