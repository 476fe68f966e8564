// Stand-in for gms-measurement's current-screen tracker.
package app.measurement;

public final class SessionTracker {
    public String currentScreenName;
    public EventEntry currentScreen;
    public Worker worker;

    public Worker getExecutor() {
        return worker;
    }
}
