// Stand-in for gms-measurement's merged runnable posted to the worker (kind 4: the delayed background check).
package app.measurement;

public final class WorkerTask implements Runnable {
    public WorkerTask(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
