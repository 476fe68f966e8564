// Adapter for Gson ConstructorConstructor's default collection and map constructors (R8-merged lambda; kind picks the container).
package app.bridge;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class DefaultObjectConstructor implements ObjectConstructor {
    public final int kind;

    public DefaultObjectConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 1:
                return new ArrayList<>();
            case 2:
                return new ConcurrentHashMap<>();
            case 3:
                return new ConcurrentSkipListMap<>();
            case 4:
                return new LinkedHashSet<>();
            case 5:
                return new TreeSet<>();
            case 6:
                return new ArrayDeque<>();
            case 7:
                return new LinkedTreeMap<>();
            case 8:
                return new LinkedHashMap<>();
            default:
                return new TreeMap<>();
        }
    }
}
