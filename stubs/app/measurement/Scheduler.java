// Stand-in for gms-measurement's scheduler owner handed to its delayed runnables.
package app.measurement;

public final class Scheduler {
}
