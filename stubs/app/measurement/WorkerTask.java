// Stand-in for gms-measurement's merged runnable posted to the worker (kind 4: the delayed background check).
package app.measurement;

public final class WorkerTask implements Runnable {
    public final int kind;
    public final Object target;

    public WorkerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
