// Stand-in for gms-measurement's screen record (screen name, screen class, id).
package app.measurement;

public final class EventEntry {
    public EventEntry(String screenName, String screenClass, long id) {
    }
}
