// Stand-in for an unidentified library holder that FunctionAdapter kind 0 reads by index (nothing in the app reaches it; compile-only).
package app.text;

import java.util.ArrayList;
import java.util.List;

public final class HookSet {
    public final List<Object> items = new ArrayList<>();

    public Object get(int index) {
        return items.get(index);
    }
}
