// Stand-in for gms-measurement's DelayedRunnable base (its subclasses implement execute()).
package app.measurement;

public abstract class TimedTask {
    public final Scheduler scheduler;

    public TimedTask(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract void execute();
}
