// Stand-in for gms-measurement's service-side engine (worker check, data store, upload).
package app.measurement;

public final class MeasurementEngine {
    public DataStore dataStore;
    public Worker worker;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public void checkOnWorkerThread() {
        worker.checkOnWorker();
    }

    public void startUpload() {
    }
}
