// Stand-in for gms-measurement's stats tracker.
package app.measurement;

public final class StatsTracker {
    public void touch(long elapsedRealtime) {
    }
}
