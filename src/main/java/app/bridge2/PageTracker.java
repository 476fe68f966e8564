package app.bridge2;

import android.net.Uri;
import android.util.Log;

import app.util.ListUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Page tracking of the web screen: a trace id per page load, added to the loaded URL as `traceId`, and the
 * events of that trace (loading page, domain switch, blank guard).
 */
public final class PageTracker {
    public final Function0 traceProperties;
    public final Function0 currentPageUrl;
    public String traceId = newTraceId();
    public Long loadingPageStartMs;

    public PageTracker(CoroutineScope scope, Function0 traceProperties, Function0 currentPageUrl) {
        this.traceProperties = traceProperties;
        this.currentPageUrl = currentPageUrl;
    }

    private static String newTraceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void report(String event, JSONObject properties) {
        Analytics.track(event, properties);
    }

    /** The web screen's trace properties plus this trace. */
    public final JSONObject baseProperties() {
        JSONObject props = new JSONObject();
        try {
            JSONObject trace = (JSONObject) traceProperties.invoke();
            for (Iterator<String> it = trace.keys(); it.hasNext(); ) {
                String key = it.next();
                props.put(key, trace.get(key));
            }
            props.put("trace_id", traceId);
            Object page = currentPageUrl.invoke();
            props.put("page_url", page != null ? page : "");
        } catch (JSONException e) {
            Log.w("PageTracker", "baseProperties failed", e);
        }
        return props;
    }

    /** A new trace: the next page load is tracked on its own. */
    public final void reset() {
        traceId = newTraceId();
        loadingPageStartMs = null;
    }

    /** [url] with this trace's id as `traceId` (an earlier one is replaced). */
    public final String buildTrackUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.isOpaque()) {
            return url;
        }
        return ListUtils.appendParam(url, "traceId", traceId);
    }

    /** Starts a new trace for [url] and returns the URL to load. */
    public final String prepareUrl(String url) {
        reset();
        return buildTrackUrl(url);
    }

    public final void trackDomainSwitch(String fromDomain, String toDomain, String reason) {
        try {
            report("domain_switch", baseProperties().put("from_domain", fromDomain).put("to_domain", toDomain).put("reason", reason));
        } catch (JSONException e) {
            Log.w("PageTracker", "trackDomainSwitch failed", e);
        }
    }

    /** The startup blank guard's verdict for [url]: [result] blank/not_blank, [detail] the page probe, [action] taken. */
    public final void report(String url, String result, String detail, String action) {
        try {
            report("startup_blank_guard", baseProperties().put("url", url).put("result", result).put("detail", detail).put("action", action));
        } catch (JSONException e) {
            Log.w("PageTracker", "report failed", e);
        }
    }
}
