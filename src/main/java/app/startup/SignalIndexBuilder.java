/*
 * Builds an index of one DeviceInfo's environment signals when get is called, keyed by category
 * for kind 0 and by type for any other kind. DeviceInfo passes it to AppGlobals.lazy twice, with
 * kind 0 for signalsByCategory and kind 1 for the type grouping.
 */
package app.startup;

import app.functions.Getter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Groups a device's environment signals by category (kind 0) or by type (any other kind).
 */
public final class SignalIndexBuilder implements Getter {
    public final int kind;
    /**
     * Read only inside get, so the index reflects environmentSignals as they are when get runs.
     */
    public final DeviceInfo info;

    public SignalIndexBuilder(DeviceInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    Iterable signals = info.environmentSignals;
                    // LinkedHashMap keeps keys in the order each is first met, and each bucket
                    // keeps signals in list order. For signals A (category x), B (y) and C (x),
                    // the result is {x=[A, C], y=[B]}. A null category becomes its own null key.
                    LinkedHashMap groups = new LinkedHashMap<>();
                    for (Object element : signals) {
                        String key = ((EnvironmentSignal) element).category;
                        Object bucket = groups.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            groups.put(key, bucket);
                        }
                        ((List) bucket).add(element);
                    }
                    return groups;
                }
            // Same grouping as kind 0, but keyed on each signal's type.
            default:
                {
                    Iterable signals = info.environmentSignals;
                    LinkedHashMap groups = new LinkedHashMap<>();
                    for (Object element : signals) {
                        String key = ((EnvironmentSignal) element).type;
                        Object bucket = groups.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            groups.put(key, bucket);
                        }
                        ((List) bucket).add(element);
                    }
                    return groups;
                }
        }
    }
}
