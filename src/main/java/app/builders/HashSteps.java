package app.builders;

/** R8 outline: a data-class hash step for a long. */
public final class HashSteps {
    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
