// Adapter for an R8 outline that builds the exception a Saver throws for a value it can't restore (f = the exception).
package l;

public final class SaverErrors {
    public static Throwable f(Object value) {
        return new IllegalArgumentException("Unsupported value: " + value);
    }
}
