/*
 * Holds the page-controlled exit intercept for a WebView screen, together with a pending job, the
 * last URL and the time of the last event. setIntercept replaces the config, and reset cancels the
 * pending job and restores the defaults. confirmExitApp resets and then finishes the hosting
 * Activity. The mutating methods return snapshot() as a map of the current config.
 * parseHandledResult turns a page reply into a boolean.
 */
package app.webview;

import kotlinx.coroutines.Job;

import app.screen.ModelCallback;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.Locale;
import java.util.Map;

public final class WebViewStateHolder {
    public Job pendingJob;
    public int retryCount;
    public String lastUrl;
    public long lastEventElapsedMs;
    public final Context context;
    public final CoroutineScope scope;
    public final ModelCallback webView;
    public ExitInterceptConfig config;

    public WebViewStateHolder(Context context, CoroutineScope scope, ModelCallback webView) {
        this.context = context;
        this.scope = scope;
        this.webView = webView;
        config = new ExitInterceptConfig();
    }

    public final Map snapshot() {
        ExitInterceptConfig config = this.config;
        Long expires = config.expiresAtElapsedMs;
        // A missing expiry is reported as 0, so the map never holds null for it.
        long expiresAt = expires != null ? expires.longValue() : 0L;
        return MapsKt.mapOf(
                new Pair("enabled", config.enabled),
                new Pair("reason", config.reason),
                new Pair("expiresAtElapsedMs", expiresAt));
    }

    public final Map reset() {
        Job job = this.pendingJob;
        if (job != null) {
            // Any pending job is cancelled before the state is cleared, and the field is nulled
            // either way.
            job.cancel(null);
        }
        pendingJob = null;
        lastUrl = null;
        lastEventElapsedMs = 0L;
        config = new ExitInterceptConfig();
        return snapshot();
    }

    public final Map clear() {
        return reset();
    }

    /** The page's exit intercept: while enabled (and not expired) the page decides about leaving the app. */
    public final Map setIntercept(boolean enabled, String reason, Long ttlMs) {
        long now = SystemClock.elapsedRealtime();
        // The expiry is now plus the TTL on the elapsed-realtime clock; for example, now 100000
        // and ttlMs 30000 give 130000. Disabling the intercept, or passing a null TTL, stores no
        // expiry.
        config = new ExitInterceptConfig(enabled, reason, enabled && ttlMs != null ? now + ttlMs : null);
        lastEventElapsedMs = now;
        return snapshot();
    }

    /** The page accepts leaving the app: the intercept ends and the activity finishes. */
    public final boolean confirmExitApp(String requestId) {
        // The intercept is logged before reset clears it.
        Log.i("webTrace", "confirmExitApp requestId=" + requestId + " intercept=" + snapshot());
        reset();
        // This is set after reset, so the request id is kept rather than cleared.
        lastUrl = requestId;
        // Finishing happens only when the context is an Activity. In every case the state is reset
        // and true is returned.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        return true;
    }

    public static final boolean parseHandledResult(WebViewStateHolder holder, Object payload) {
        if (payload instanceof Boolean) {
            return (Boolean) payload;
        }
        if (payload instanceof Map) {
            Map map = (Map) payload;
            // "handled" takes priority. "accepted" is read only when "handled" is absent or null.
            Object raw = map.get("handled");
            if (raw == null) {
                raw = map.get("accepted");
            }
            if (raw instanceof Boolean) {
                return (Boolean) raw;
            }
            if (raw instanceof Number) {
                // Any nonzero value counts after truncation by intValue, so 0.5 becomes 0 and
                // gives false.
                return ((Number) raw).intValue() != 0;
            }
            if (raw instanceof String) {
                // The result of A4.k_2.z0 is lowercased with Locale.ROOT, so matching does not
                // depend on the device locale. "YES" matches, while "no" or any other text gives
                // false.
                String normalized = A4.k_2.z0((String) raw).toString().toLowerCase(Locale.ROOT);
                switch (normalized) {
                    case "1":
                    case "true":
                    case "yes":
                    case "on":
                        return true;
                    default:
                        return false;
                }
            }
            return false;
        }
        // Any other payload, including null, gives false.
        return false;
    }
}
