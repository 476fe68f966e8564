// Stand-in for Compose ui-text's UrlAnnotation(url).
package app.actions;

public final class K_2 {
    public K_2(String url) {
    }
}
