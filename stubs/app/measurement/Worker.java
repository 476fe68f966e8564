// Stand-in for gms-measurement's worker thread (one background thread; posting and thread checks).
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Worker {
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> thread = new Thread(r, "Measurement Worker"));

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void checkOnWorker() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void assertOnExecutor() {
        checkOnWorker();
    }
}
