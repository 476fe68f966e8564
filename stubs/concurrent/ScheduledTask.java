// Stand-in for gms' listenable scheduled task (the task and its scheduled future).
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public final CallableTask task;
    public final ScheduledFuture scheduled;

    public ScheduledTask(CallableTask task, ScheduledFuture scheduled) {
        this.task = task;
        this.scheduled = scheduled;
    }

    public void addListener(Runnable listener, Executor executor) {
        task.addListener(listener, executor);
    }
}
