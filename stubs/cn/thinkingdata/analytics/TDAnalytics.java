// Stand-in for ThinkingData's TDAnalytics (an AAR): events are kept in memory and written to Logcat; nothing is sent.
package cn.thinkingdata.analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class TDAnalytics {
    private static final String TAG = "ThinkingAnalytics";

    /** One tracked event: its name, a copy of its properties, when it was tracked and the account then logged in. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;
        public final long time;
        public final String accountId;

        Event(String name, JSONObject properties, long time, String accountId) {
            this.name = name;
            this.properties = properties;
            this.time = time;
            this.accountId = accountId;
        }

        @Override
        public String toString() {
            return name + " " + properties + " account=" + accountId + " at " + time;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static volatile String accountId;
    private static volatile Context context;

    private TDAnalytics() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        Log.i(TAG, "init " + context.getPackageName() + " (events kept on the device only)");
    }

    public static void track(String eventName) {
        track(eventName, null);
    }

    public static void track(String eventName, JSONObject properties) {
        JSONObject copy;
        try {
            copy = properties == null ? new JSONObject() : new JSONObject(properties.toString());
        } catch (JSONException e) {
            copy = new JSONObject();
        }
        Event event = new Event(eventName, copy, System.currentTimeMillis(), accountId);
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "track " + event);
    }

    public static void login(String id) {
        accountId = id;
        Log.i(TAG, "login " + id);
    }

    public static void flush() {
        Log.i(TAG, "flush: " + getEvents().size() + " events recorded");
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
