// Stand-in for gms Preconditions.checkNotNull.
package app.deviceauth;

public final class Checks {
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
