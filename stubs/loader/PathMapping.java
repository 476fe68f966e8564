// Stand-in for androidx.webkit WebViewAssetLoader.PathMatcher (also called M1.c_2): a authority, b path prefix, c handler config.
package loader;

public final class PathMapping<T> {
    public final String a;
    public final String b;
    public final T c;

    public PathMapping(String authority, T handlerConfig) {
        this.a = authority;
        this.b = "/";
        this.c = handlerConfig;
    }
}
