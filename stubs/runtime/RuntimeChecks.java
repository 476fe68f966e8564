// Stand-in for Compose runtime's precondition helper (fail = throw IllegalStateException).
package runtime;

public final class RuntimeChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
