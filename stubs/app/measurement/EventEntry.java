// Stand-in for gms-measurement's screen record (screen name, screen class, id).
package app.measurement;

public final class EventEntry {
    public final String screenName;
    public final String screenClass;
    public final long id;

    public EventEntry(String screenName, String screenClass, long id) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.id = id;
    }
}
