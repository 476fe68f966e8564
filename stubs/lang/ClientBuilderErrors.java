// Stand-in for gms AbstractClientBuilder's default failure (an R8 outline building the exception).
package lang;

public final class ClientBuilderErrors {
    public static RuntimeException createException(Object options) {
        return new UnsupportedOperationException("buildClient must be implemented");
    }
}
