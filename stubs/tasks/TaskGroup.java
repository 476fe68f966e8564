// Stand-in for androidx.activity's set of back-handling registrations (static add(group, item)).
package tasks;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskGroup {
    public final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();

    public static void add(TaskGroup group, Object item) {
        group.items.add(item);
    }
}
