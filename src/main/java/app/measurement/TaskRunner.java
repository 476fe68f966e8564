/*
 * Runs one of three scheduled jobs on execute(), chosen by mode, and casts target to the type that
 * mode expects. Mode 0 calls service.checkThread() and then stamps a Heartbeat and its runtime's
 * StatsTracker with the elapsed-realtime clock. Mode 1 logs and starts an upload through an
 * UploadAlarm. Any other mode takes one package name from an EventSink, broadcasts a
 * TRIGGERS_AVAILABLE intent to that package and schedules the next run.
 */
package app.measurement;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import compat.BroadcastCompat;

public final class TaskRunner extends TimedTask {
    public final int mode;
    public final Object target;

    public TaskRunner(Object target, Scheduler scheduler, int mode) {
        super(scheduler);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                Heartbeat heartbeat = (Heartbeat) this.target;
                Service service = (Service) heartbeat.service;
                service.checkThread();
                MeasurementRuntime host = (MeasurementRuntime) service.host;
                // getClass() only forces a NullPointerException if the clock is missing; the time
                // itself comes straight from SystemClock.
                host.clock.getClass();
                heartbeat.update(false, false, SystemClock.elapsedRealtime());
                StatsTracker stats = host.stats;
                // checkReady(stats) runs before stats is used. This second elapsedRealtime() read
                // can be later than the one handed to the heartbeat.
                MeasurementRuntime.checkReady(stats);
                host.clock.getClass();
                stats.touch(SystemClock.elapsedRealtime());
                return;
            }
            case 1: {
                UploadAlarm uploadAlarm = (UploadAlarm) this.target;
                uploadAlarm.checkReady();
                Logger logger = ((MeasurementRuntime) uploadAlarm.host).logger;
                MeasurementRuntime.checkReady(logger);
                logger.verbose.log("Starting upload from DelayedRunnable");
                uploadAlarm.uploader.startUpload();
                return;
            }
            default: {
                EventSink eventSink = (EventSink) this.target;
                eventSink.worker().checkOnWorker();
                // When pollFirst() yields null, no broadcast goes out, but scheduleNext() below
                // still runs.
                String packageName = (String) eventSink.pendingPackages.pollFirst();
                if (packageName != null) {
                    eventSink.clock().getClass();
                    eventSink.lastNotifyTime = SystemClock.elapsedRealtime();
                    eventSink.logger().verbose.logWith(packageName, "Sending trigger URI notification to app");
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(packageName);
                    Context context = eventSink.app.context;
                    // Below API 34 the intent is sent plainly; from API 34 on it is sent with
                    // BroadcastOptions adjusted by BroadcastCompat.applyOptions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastCompat.sendBroadcast(context, intent, BroadcastCompat.applyOptions(BroadcastOptions.makeBasic()).toBundle());
                    }
                }
                eventSink.scheduleNext();
                return;
            }
        }
    }
}
