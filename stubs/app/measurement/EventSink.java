// Stand-in for gms-measurement's scion frontend: event logging and the trigger-URI notification queue.
package app.measurement;

import java.util.ArrayDeque;

public final class EventSink {
    public MeasurementRuntime app;
    public final ArrayDeque<String> pendingPackages = new ArrayDeque<>();
    public long lastNotifyTime;

    public Worker worker() {
        return app.worker;
    }

    public app.time.Clock clock() {
        return app.clock;
    }

    public Logger logger() {
        return app.logger;
    }

    public void logEvent(long timestamp, Object params, String origin, String name) {
        app.logger.verbose.log(name, "Logging event, origin " + origin);
    }

    public void scheduleNext() {
    }
}
