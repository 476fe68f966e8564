// Stand-in for gms-measurement's runtime (the scion object: context, logger, config, state, worker, clock, trackers).
package app.measurement;

import android.content.Context;

public final class MeasurementRuntime {
    public Context context;
    public Logger logger;
    public MeasurementConfig config;
    public PersistedState state;
    public Worker worker;
    public app.time.Clock clock;
    public ExposureTracker exposureTracker;
    public StatsTracker stats;
    public ReportBuilder reportBuilder;
    public ServiceClient client;
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public ServiceClient getClient() {
        return client;
    }

    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLoaded(Object component) {
        checkReady(component);
    }

    public static void checkActive(Object component) {
        checkReady(component);
    }
}
