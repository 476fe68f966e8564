/*
 * Runs a delayed exposure step for one of two owners, fixed by the constructor used. Kind 0
 * flushes an ExposureTracker at the stored time, and kind 1 records that time on the runtime's
 * exposure tracker and then clears the ScreenTracker's pendingTask.
 */
package app.measurement;

import java.util.Objects;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final long time;
    public final Component owner;

    public DelayedTask(ExposureTracker tracker, long time) {
        this.kind = 0;
        this.time = time;
        Objects.requireNonNull(tracker);
        this.owner = tracker;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ExposureTracker) this.owner).flush(this.time);
                return;
            default:
                ScreenTracker screenTracker = (ScreenTracker) this.owner;
                ExposureTracker exposureTracker = ((MeasurementRuntime) screenTracker.host).exposureTracker;
                MeasurementRuntime.checkActive(exposureTracker);
                exposureTracker.record(this.time);
                // Cleared only after recording, so a throw from checkActive or record leaves
                // pendingTask set.
                screenTracker.pendingTask = null;
                return;
        }
    }

    public DelayedTask(ScreenTracker screenTracker, long time) {
        this.kind = 1;
        this.time = time;
        Objects.requireNonNull(screenTracker);
        this.owner = screenTracker;
    }
}
