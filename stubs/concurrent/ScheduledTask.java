// Stand-in for gms' listenable scheduled task (listeners run when the task completes).
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public final CallableTask task;

    public ScheduledTask(CallableTask task, ScheduledFuture scheduled) {
        this.task = task;
    }

    public void addListener(Runnable listener, Executor executor) {
        task.addListener(listener, executor);
    }
}
