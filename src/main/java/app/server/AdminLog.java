package app.server;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

/** The admin panel's log: the last lines in memory (shown by the panel), each also written to Logcat. */
public final class AdminLog {
    public static final int CAPACITY = 300;
    public static final Object lock = new Object();
    public static final ArrayDeque<String> logs = new ArrayDeque<>();

    private AdminLog() {
    }

    public static void info(String tag, String message) {
        log("I", tag, message);
    }

    public static void log(String tag, String message) {
        log("I", tag, message);
    }

    /** level: a Logcat letter (V, D, I, W, E). */
    public static void log(String level, String tag, String message) {
        switch (level) {
            case "E":
                Log.e(tag, message);
                break;
            case "W":
                Log.w(tag, message);
                break;
            case "D":
                Log.d(tag, message);
                break;
            case "V":
                Log.v(tag, message);
                break;
            default:
                Log.i(tag, message);
                break;
        }
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (lock) {
            logs.addLast(time + " " + level + "/" + tag + ": " + message);
            while (logs.size() > CAPACITY) {
                logs.removeFirst();
            }
        }
    }
}
