/*
 * Holds a mutable count with value semantics. Two counters are equal and hash alike when their
 * counts match, and each prints as DeltaCounter(count=N).
 */
package app.metrics;

import format.StringBuilders;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        return count == ((DeltaCounter) other).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendField(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
