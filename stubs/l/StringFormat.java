// Adapter for an R8 outline that builds the exception a Saver throws for a value it can't restore (named l.StringFormat.f).
package l;

public final class StringFormat {
    public static Throwable f(Object value) {
        return new IllegalArgumentException("Unsupported value: " + value);
    }
}
