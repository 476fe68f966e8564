/*
 * Runs one data-store lookup on the engine's worker thread for an app id, origin and name. Kinds 0
 * and 1 load user properties, and kind 2 and every other kind load conditional properties. Each
 * branch first checks that it runs on the worker thread and that the store is initialized before
 * querying.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int kind;
    public final String appId;
    public final String origin;
    public final String name;
    public final MeasurementBinder binder;

    /**
     * Arguments are taken in the order appId, origin, name and passed to the store unchanged,
     * including nulls.
     */
    public QueryCallable(MeasurementBinder binder, String appId, String origin, String name, int kind) {
        this.kind = kind;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.binder = binder;
    }

    @Override
    public final Object call() {
        // Kinds 0 and 1 run identical code, as do kind 2 and the default, so only whether kind is
        // 0 or 1 changes which query runs.
        switch (this.kind) {
            case 0: {
                MeasurementBinder binder = this.binder;
                binder.engine.checkOnWorkerThread();
                DataStore dataStore = binder.engine.dataStore;
                MeasurementEngine.checkInitialized(dataStore);
                return dataStore.loadUserProperties(this.appId, this.origin, this.name);
            }
            case 1: {
                MeasurementBinder binder = this.binder;
                binder.engine.checkOnWorkerThread();
                DataStore dataStore = binder.engine.dataStore;
                MeasurementEngine.checkInitialized(dataStore);
                return dataStore.loadUserProperties(this.appId, this.origin, this.name);
            }
            case 2: {
                MeasurementBinder binder = this.binder;
                binder.engine.checkOnWorkerThread();
                DataStore dataStore = binder.engine.dataStore;
                MeasurementEngine.checkInitialized(dataStore);
                return dataStore.loadConditionalProperties(this.appId, this.origin, this.name);
            }
            default: {
                MeasurementBinder binder = this.binder;
                binder.engine.checkOnWorkerThread();
                DataStore dataStore = binder.engine.dataStore;
                MeasurementEngine.checkInitialized(dataStore);
                return dataStore.loadConditionalProperties(this.appId, this.origin, this.name);
            }
        }
    }
}
