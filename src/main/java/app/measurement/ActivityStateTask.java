/*
 * Runs an activity lifecycle transition on the measurement worker, chosen by kind: kind 0 handles
 * a resume, and any other kind a pause. A pause logs its time, posts a delayed DispatchTask
 * through the probe's handler and keeps it in probe.primary. A later resume removes that callback,
 * clears the persisted and in-memory background state, may restart the session timer and feeds the
 * session tracker. Both paths first call checkOnWorker and checkInitialized on the owning
 * LifecycleManager, so instances must run on that manager's worker.
 */
package app.measurement;

import android.os.SystemClock;

import app.bridge.DeviceIntegrityProbe;
import app.time.Clock;

import java.util.Objects;

public final class ActivityStateTask implements Runnable {
    public final int kind;
    public final long time;
    public final LifecycleManager owner;

    /**
     * Both branches store the same values, and a null owner throws NullPointerException, so no
     * task exists without a manager.
     */
    public ActivityStateTask(LifecycleManager owner, long time, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.time = time;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
            default:
                this.time = time;
                Objects.requireNonNull(owner);
                this.owner = owner;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LifecycleManager manager = this.owner;
                SessionTimer sessionTimer = manager.sessionTimer;
                manager.checkOnWorker();
                manager.checkInitialized();
                MeasurementRuntime runtime = (MeasurementRuntime) manager.host;
                Logger logger = runtime.logger;
                MeasurementRuntime.checkReady(logger);
                LogChannel verbose = logger.verbose;
                long time = this.time;
                verbose.log(time, "Activity resumed, time");
                MeasurementConfig config = runtime.config;
                // Restart the session timer, unless nothing requires it.
                resetTimer:
                {
                    // With the resume flag on, the timer restarts only when background bundling is
                    // set or the manager is marked in background. With it off, the persisted
                    // background flag takes the place of the in-memory one. A restart cancels the
                    // pending timer and stamps both the resume and last-update times with this
                    // event's time.
                    if (config.getFlag(null, Flags.SESSION_RESUME)) {
                        if (config.isBackgroundBundling() || manager.inBackground) {
                            ((LifecycleManager) sessionTimer.manager).checkOnWorker();
                            ((ScheduledTask) sessionTimer.timer).cancel();
                            sessionTimer.resumeTime = time;
                            sessionTimer.lastUpdateTime = time;
                        }
                    } else {
                        if (!config.isBackgroundBundling()) {
                            PersistedState state = runtime.state;
                            MeasurementRuntime.checkLoaded(state);
                            if (!state.backgroundFlag.get()) {
                                // Skips the restart when bundling is off and the persisted flag is
                                // false.
                                break resetTimer;
                            }
                        }
                        ((LifecycleManager) sessionTimer.manager).checkOnWorker();
                        ((ScheduledTask) sessionTimer.timer).cancel();
                        sessionTimer.resumeTime = time;
                        sessionTimer.lastUpdateTime = time;
                    }
                }
                DeviceIntegrityProbe probe = manager.probe;
                LifecycleManager probeOwner = (LifecycleManager) probe.secondary;
                probeOwner.checkOnWorker();
                DispatchTask pending = (DispatchTask) probe.primary;
                // A resume within 2000 ms of the pause stops the posted dispatch from ever
                // running, while a later resume finds it already run and the removal does nothing;
                // probe.primary keeps the old reference.
                if (pending != null) {
                    probeOwner.handler.removeCallbacks(pending);
                }
                PersistedState ownerState = ((MeasurementRuntime) probeOwner.host).state;
                MeasurementRuntime.checkLoaded(ownerState);
                // Cleared only after the timer decision above has read it; clearing it first would
                // make the flag-off path skip every restart while bundling is off.
                ownerState.backgroundFlag.set(false);
                probeOwner.checkOnWorker();
                probeOwner.inBackground = false;
                cn.thinkingdata.analytics.tasks.a_2 tracker = manager.sessionTracker;
                LifecycleManager trackerOwner = (LifecycleManager) tracker.m_3;
                trackerOwner.checkOnWorker();
                MeasurementRuntime trackerRuntime = (MeasurementRuntime) trackerOwner.host;
                boolean enabled = trackerRuntime.isEnabled();
                Clock clock = trackerRuntime.clock;
                if (enabled) {
                    // getClass() throws NullPointerException on a null clock, even though the wall
                    // time is read from System directly.
                    clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsedRealtime;
                    // Example: wall time 1000000 and realtime 5000 become M(1000000, 5000) with
                    // the flag on and M(1000000, 0) without it.
                    if (trackerRuntime.config.getFlag(null, Flags.ELAPSED_REALTIME)) {
                        clock.getClass();
                        elapsedRealtime = SystemClock.elapsedRealtime();
                    } else {
                        elapsedRealtime = 0L;
                    }
                    tracker.M(currentTimeMillis, elapsedRealtime);
                }
                return;
            }
            default: {
                LifecycleManager manager = this.owner;
                manager.checkOnWorker();
                manager.checkInitialized();
                MeasurementRuntime runtime = (MeasurementRuntime) manager.host;
                Logger logger = runtime.logger;
                MeasurementRuntime.checkReady(logger);
                LogChannel verbose = logger.verbose;
                long time = this.time;
                verbose.log(time, "Activity paused, time");
                DeviceIntegrityProbe probe = manager.probe;
                LifecycleManager probeOwner = (LifecycleManager) probe.secondary;
                ((MeasurementRuntime) probeOwner.host).clock.getClass();
                // This wall time becomes the dispatch's startTime, and the task's own time becomes
                // its eventTime.
                long currentTimeMillis = System.currentTimeMillis();
                // Delayed so that a quick resume can cancel it.
                DispatchTask dispatchTask = new DispatchTask(probe, currentTimeMillis, time);
                // Stored before posting so that the resume branch can find and remove this exact
                // callback.
                probe.primary = dispatchTask;
                probeOwner.handler.postDelayed(dispatchTask, 2000L);
                // Only with background bundling on is the session timer cancelled at pause;
                // otherwise it keeps running.
                if (runtime.config.isBackgroundBundling()) {
                    ((ScheduledTask) manager.sessionTimer.timer).cancel();
                }
                return;
            }
        }
    }
}
