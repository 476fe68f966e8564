/*
 * Supplies the ordering used to sort either signals or string-keyed map entries, chosen by the
 * kind passed at construction.
 */
package app.startup;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import java.util.Map;

/**
 * Compares environment signals by type (kind 0) or map entries by their string key (any other kind).
 */
public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Kinds 1, 2 and every other non-zero value share the same entry-key comparison.
        // compareValues puts a null before any non-null value. Each branch casts its arguments, so
        // passing the wrong element type throws ClassCastException.
        switch (kind) {
            case 0:
                return ComparisonsKt.compareValues(((EnvironmentSignal) a).type, ((EnvironmentSignal) b).type);
            case 1:
                return ComparisonsKt.compareValues((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            case 2:
                return ComparisonsKt.compareValues((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            default:
                return ComparisonsKt.compareValues((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
        }
    }
}
