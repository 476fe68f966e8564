// Stand-in for gms-measurement's DelayedRunnable base: runs execute() after a delay on the main looper.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public abstract class TimedTask implements Runnable {
    public final Scheduler scheduler;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TimedTask(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract void execute();

    public void schedule(long delayMillis) {
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        execute();
    }
}
