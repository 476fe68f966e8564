// Stand-in for the androidx.webkit path/handler pair that feeds a PathMatcher (builder = the handler config).
package source;

public final class SourceSpec<T> {
    public final T builder;

    public SourceSpec(T builder) {
        this.builder = builder;
    }
}
