// Stand-in for gms' listenable future task: runs listeners when it completes.
package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class CallableTask extends FutureTask<Object> {
    private final List<Runnable> listeners = new ArrayList<>();

    public CallableTask(Callable<Object> callable) {
        super(callable);
    }

    public void addListener(Runnable listener, Executor executor) {
        Runnable run = () -> executor.execute(listener);
        synchronized (listeners) {
            if (!isDone()) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    @Override
    protected void done() {
        List<Runnable> toRun;
        synchronized (listeners) {
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}
