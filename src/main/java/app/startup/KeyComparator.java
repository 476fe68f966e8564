package app.startup;

import app.comparisons.ListUtils;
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
        switch (kind) {
            case 0:
                return ListUtils.compareStrings(((EnvironmentSignal) a).type, ((EnvironmentSignal) b).type);
            case 1:
                return ListUtils.compareStrings((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            case 2:
                return ListUtils.compareStrings((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            default:
                return ListUtils.compareStrings((String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
        }
    }
}
