package app.bridge2;

import cn.thinkingdata.analytics.TDAnalytics;

import org.json.JSONObject;

/** The app's analytics calls, handed to ThinkingData. */
public final class Analytics {
    private Analytics() {
    }

    public static void track(String event) {
        TDAnalytics.track(event);
    }

    public static void track(String event, JSONObject properties) {
        TDAnalytics.track(event, properties);
    }
}
