// Stand-in for gms-measurement's log channel (one log level of the measurement logger).
package app.measurement;

import android.util.Log;

public final class LogChannel {
    public void log(String message) {
        Log.v("FA", message);
    }

    public void log(Object value, String message) {
        Log.v("FA", message + ": " + value);
    }

    public void logWith(Object value, String message) {
        log(value, message);
    }
}
