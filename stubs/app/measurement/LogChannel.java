// Stand-in for gms-measurement's log channel (one log level of the measurement logger).
package app.measurement;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(Object value, String message) {
        log(message + ": " + value);
    }

    public void logWith(Object value, String message) {
        log(value, message);
    }

    public void c(Object value, String message, Object value2) {
        log(message + ": " + value + ", " + value2);
    }

    public void d(String message, Object value, Object value2, Object value3) {
        log(message + ": " + value + ", " + value2 + ", " + value3);
    }
}
