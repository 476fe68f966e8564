// Stand-in for gms-measurement's session timer.
package app.measurement;

public final class SessionTimer {
    public Object manager;
    public Object timer;
    public long resumeTime;
    public long lastUpdateTime;
}
