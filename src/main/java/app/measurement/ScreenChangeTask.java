/*
 * Defers a screen change until the runnable is executed. It captures two entries, a delay and a
 * flag, then passes them unchanged to the owner's onScreenChange, with null as the last argument.
 */
package app.measurement;

public final class ScreenChangeTask implements Runnable {
    public final ScreenTracker owner;

    public final EventEntry primary;

    public final EventEntry secondary;

    public final long delay;

    public final boolean flag;

    public ScreenChangeTask(ScreenTracker owner, EventEntry primary, EventEntry secondary, long delay, boolean flag) {
        this.primary = primary;
        this.secondary = secondary;
        this.delay = delay;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean save = flag;
        owner.onScreenChange(primary, secondary, delay, save, null);
    }
}
