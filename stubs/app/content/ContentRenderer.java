// Stand-in for a library @Composable taking a () -> T (never created; nothing to render here).
package app.content;

public final class ContentRenderer {
    public static void renderContent(Object content, app.bridge.Composer composer, int changed, int key) {
    }
}
