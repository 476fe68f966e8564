// Stand-in for gms-measurement's session heartbeat.
package app.measurement;

public final class Heartbeat {
    public Object service;

    public void update(boolean foreground, boolean forced, long elapsedRealtime) {
    }
}
