// Stand-in for gms-measurement's screen service (current and saved screen, screen changes).
package app.measurement;

public final class ScreenTracker extends Component {
    public Object service;
    public Runnable pendingTask;
    public EventEntry currentEntry;
    public EventEntry savedEntry;

    public void recordScreen(EventEntry entry, boolean save, long time) {
        currentEntry = entry;
    }

    public void onScreenChange(EventEntry current, EventEntry previous, long time, boolean save, Object params) {
        if (save) {
            savedEntry = previous;
        }
        currentEntry = current;
    }

    public void dispatchScreenView(EventEntry current, EventEntry previous, long time, boolean save, EventInfo event) {
        onScreenChange(current, previous, time, save, event);
    }
}
