// Stand-in for gms-measurement's DelayedRunnable base (its subclasses implement execute()).
package app.measurement;

public abstract class TimedTask {
    public TimedTask(Scheduler scheduler) {
    }

    public abstract void execute();
}
