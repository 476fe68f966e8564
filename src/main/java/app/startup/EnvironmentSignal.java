/*
 * Describes one finding: its type, category and source strings, an evidence map and a timestamp,
 * all compared and hashed by value. SignalIndexBuilder groups these signals by category or type,
 * and KeyComparator of kind 0 orders them by type.
 */
package app.startup;

import app.format.StringFormat;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 环境信号。
 */
public final class EnvironmentSignal {

    public final String type;
    public final String category;
    public final String source;
    /**
     * The only field checked for null at construction; the map is kept by reference.
     */
    public final Map evidence;
    /**
     * Included in equality, so the same finding recorded at two different times yields two
     * distinct signals.
     */
    public final long timestamp;


    public EnvironmentSignal(String type, String category, String source, Map evidence, long timestamp) {
        Intrinsics.checkNotNullParameter(evidence, "evidence");
        this.type = type;
        this.category = category;
        this.source = source;
        this.evidence = evidence;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnvironmentSignal)) {
            return false;
        }
        final EnvironmentSignal that = (EnvironmentSignal) other;
        if (!Intrinsics.areEqual(type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, that.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, that.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(evidence, that.evidence)) {
            return false;
        }
        return timestamp == that.timestamp;
    }

    @Override
    public final int hashCode() {
        // hashCode is called on type directly, so type must be non-null when hashing even though
        // equals compares it null-safely.
        int result = type.hashCode();
        result = StringFormat.hashObj(result * 31, category, 31);
        result = StringFormat.hashObj(result, source, 31);
        result = (evidence.hashCode() + result) * 31;
        return Long.hashCode(timestamp) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EnvironmentSignal(type=");
        sb.append(type);
        sb.append(", category=");
        sb.append(category);
        sb.append(", source=");
        sb.append(source);
        sb.append(", evidence=");
        sb.append(evidence);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(")");
        return sb.toString();
    }
}
