/*
 * Packs one deferred screen or event action into a Runnable. The int kind decides how run casts
 * the untyped target, value, secondary and extra fields. Callers must pass objects of the types
 * that kind expects, or run throws ClassCastException. The first constructor accepts any kind. The
 * second fixes kind 2, whose value is a Bundle and whose secondary and extra are EventEntry
 * instances.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Objects;

public final class ScreenEventTask implements Runnable {
    public final int kind;
    public final Object secondary;
    public final Object target;
    public final long timestamp;
    public final Object value;
    public final Object extra;

    public ScreenEventTask(Object target, String value, String secondary, Object extra, long timestamp, int kind) {
        this.kind = kind;
        this.value = value;
        this.secondary = secondary;
        this.extra = extra;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind 0 updates the current screen, kind 1 forwards to the event sink, otherwise a screen view is logged
        switch (this.kind) {
            case 0:
                AppContext appContext = (AppContext) this.target;
                String valueText = (String) this.value;
                String screenName = (String) this.secondary;
                // A null value means there is no current screen entry. The name is adopted, and
                // the entry cleared, only when no name is set yet or the name is the same. A
                // different existing name is left untouched.
                if (valueText == null) {
                    SessionTracker sessionTracker = appContext.sessionTracker;
                    // Session state is read and written only on its executor, so this check comes
                    // before any field access.
                    sessionTracker.getExecutor().assertOnExecutor();
                    if (sessionTracker.currentScreenName == null || sessionTracker.currentScreenName.equals(screenName)) {
                        sessionTracker.currentScreenName = screenName;
                        sessionTracker.currentScreen = null;
                        return;
                    }
                    return;
                }
                String extraText = (String) this.extra;
                // Here extra supplies the entry's first argument and value its second, both
                // stamped with this task's timestamp.
                EventEntry eventEntry = new EventEntry(extraText, valueText, this.timestamp);
                SessionTracker sessionTracker = appContext.sessionTracker;
                sessionTracker.getExecutor().assertOnExecutor();
                if (sessionTracker.currentScreenName != null) {
                    sessionTracker.currentScreenName.equals(screenName);
                }
                // Unlike the null branch, a non-null value always replaces both the name and the
                // entry.
                sessionTracker.currentScreenName = screenName;
                sessionTracker.currentScreen = eventEntry;
                return;
            case 1:
                ((EventSink) this.target).logEvent(this.timestamp, this.extra, (String) this.value, (String) this.secondary);
                return;
            default:
                Bundle bundle = (Bundle) this.value;
                // The caller's bundle is changed in place, so these two keys are gone from it
                // before the screen_view event is built.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                ScreenTracker screenTracker = (ScreenTracker) this.target;
                ReportBuilder reportBuilder = ((MeasurementRuntime) screenTracker.host).reportBuilder;
                // The report builder must pass this readiness check before it builds the event.
                MeasurementRuntime.checkReady(reportBuilder);
                screenTracker.dispatchScreenView((EventEntry) this.secondary, (EventEntry) this.extra, this.timestamp, true, reportBuilder.buildEvent("screen_view", bundle, null, false));
                return;
        }
    }

    public ScreenEventTask(ScreenTracker screenTracker, Bundle bundle, EventEntry currentEntry, EventEntry previousEntry, long timestamp) {
        this.kind = 2;
        this.value = bundle;
        this.secondary = currentEntry;
        this.extra = previousEntry;
        this.timestamp = timestamp;
        // Only this constructor null-checks its target, and only after the other fields are set.
        Objects.requireNonNull(screenTracker);
        this.target = screenTracker;
    }
}
