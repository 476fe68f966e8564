// Stand-in for gms-measurement's delayed runnable handle (nothing is scheduled in this build).
package app.measurement;

public final class ScheduledTask {
    public void cancel() {
    }
}
