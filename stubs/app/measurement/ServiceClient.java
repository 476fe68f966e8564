// Stand-in for gms-measurement's remote service client (thread checks, posting work, processing an event).
package app.measurement;

import android.os.Bundle;

public final class ServiceClient {
    public Worker worker;

    public void checkThread() {
        worker.checkOnWorker();
    }

    public void checkInitialized() {
        MeasurementRuntime.checkReady(worker);
    }

    public void post(Runnable runnable) {
        worker.post(runnable);
    }

    public void connect() {
    }

    public Object processEvent(Event event, Bundle extras) {
        return extras;
    }
}
