// Stand-in for gms-measurement's stats tracker.
package app.measurement;

public final class StatsTracker {
    public long lastTouch;

    public void touch(long elapsedRealtime) {
        lastTouch = elapsedRealtime;
    }
}
