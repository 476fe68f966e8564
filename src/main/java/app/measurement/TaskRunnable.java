/*
 * A single Runnable type that does one of three jobs; the constructor used sets kind, and run
 * dispatches on it. Kind 0 records a screen entry on a ScreenTracker, clears its current entry and
 * posts a client task. Kind 1 starts an event timer on a ThinkingAnalyticsSDK. Kind 2 runs a task
 * and then schedules itself again. The meaning of target, payload and delayMillis depends on kind,
 * so the casts in run hold only for the values that same constructor stored.
 */
package app.measurement;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.core.utils.TDLog;

import com.google.android.gms.internal.measurement.s6;
import com.google.android.gms.internal.measurement.x6;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object target;

    /**
     * Means something different for each kind: the delay given to recordScreen, the timer's time
     * value, or the reschedule delay, which is read as minutes.
     */
    public final long delayMillis;

    public final Object payload;

    public TaskRunnable(ThinkingAnalyticsSDK target, String payload, long delayMillis) {
        kind = 1;
        this.target = target;
        this.payload = payload;
        this.delayMillis = delayMillis;
    }

    public TaskRunnable(ScreenTracker target, EventEntry payload, long delayMillis) {
        kind = 0;
        this.payload = payload;
        this.delayMillis = delayMillis;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public TaskRunnable(x6 owner, s6 payload, concurrent.SchedulingService target, long delayMillis) {
        kind = 2;
        this.payload = payload;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScreenTracker screenTracker = (ScreenTracker) this.target;
                screenTracker.recordScreen((EventEntry) this.payload, false, this.delayMillis);
                screenTracker.currentEntry = null;
                ServiceClient client = ((MeasurementRuntime) screenTracker.service).getClient();
                client.checkThread();
                client.checkInitialized();
                client.post(new concurrent.ClientRunnable(client, null));
                return;
            case 1:
                ThinkingAnalyticsSDK sdk = (ThinkingAnalyticsSDK) this.target;
                String event = (String) this.payload;
                long timeOutUnit = this.delayMillis;
                try {
                    // An invalid or null name only logs a warning, and the timer is still stored
                    // under that name. Any exception is printed and swallowed, so run never throws
                    // here.
                    if (event == null || !cn.thinkingdata.analytics.utils.l_2.a.matcher(event).matches()) {
                        TDLog.w("ThinkingAnalyticsSDK", "timeEvent event name[" + event + "] is not valid");
                    }
                    sdk.mTrackTimer.put(event, new cn.thinkingdata.analytics.data.i_2(timeOutUnit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Runs the task, then schedules this runnable again after the delay in minutes.
                ((s6) this.payload).run();
                // If the task throws, the steps below never run, so the next run is never
                // scheduled.
                long timeout = this.delayMillis;
                TimeUnit minutesUnit = TimeUnit.MINUTES;
                concurrent.ScheduledExecutorAdapter executor = (concurrent.ScheduledExecutorAdapter) this.target;
                // getClass throws a NullPointerException on a null target before anything is
                // scheduled.
                executor.getClass();
                concurrent.CallableTask task = new concurrent.CallableTask(Executors.callable(this, null));
                // Wrapping this same runnable means each run schedules the next one, delayMillis
                // minutes after the task finishes.
                ScheduledFuture scheduled = executor.delegate.schedule(task, timeout, minutesUnit);
                concurrent.ScheduledTask wrapper = new concurrent.ScheduledTask(task, scheduled);
                s6 callback = new s6(1, wrapper);
                wrapper.addListener(callback, concurrent.InlineExecutor.INSTANCE);
        }
    }
}
