package app.model;

import android.util.Log;

import app.bridge2.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

/**
 * Retries of the web screen after a load error: [scheduleRetry] rebuilds the WebView after a delay while the
 * error still shows, up to [MAX_RETRIES] times; [reset] and [cancel] drop a pending retry.
 */
public final class RebuildCoordinator {
    public static final int MAX_RETRIES = 2;
    public static final long RETRY_DELAY_MS = 3000L;

    public final CoroutineScope scope;
    public final Function0 currentUrl;
    public final Function0 errorShown;
    public final Function0 retryCount;
    public final Function0 traceProperties;
    public final Function0 rebuild;
    public Job pendingRetry;

    public RebuildCoordinator(CoroutineScope scope, Function0 webView, Function0 currentUrl, Function0 errorShown,
            Function0 retryCount, Function0 traceProperties, Function0 rebuild) {
        this.scope = scope;
        this.currentUrl = currentUrl;
        this.errorShown = errorShown;
        this.retryCount = retryCount;
        this.traceProperties = traceProperties;
        this.rebuild = rebuild;
    }

    public final void scheduleRetry(String reason) {
        int retries = ((Number) retryCount.invoke()).intValue();
        if (retries >= MAX_RETRIES) {
            Log.i("webTrace", "rebuildRetry skip reason=" + reason + " retries=" + retries);
            return;
        }
        cancel();
        pendingRetry = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> DelayKt.delay(RETRY_DELAY_MS, continuation));
        pendingRetry.invokeOnCompletion(cause -> {
            if (cause == null) {
                retry(reason);
            }
            return Unit.INSTANCE;
        });
    }

    private void retry(String reason) {
        if (!((Boolean) errorShown.invoke())) {
            return;
        }
        try {
            JSONObject props = (JSONObject) traceProperties.invoke();
            Analytics.track("webview_rebuild_retry", props.put("reason", reason).put("url", currentUrl.invoke())
                    .put("retry_count", retryCount.invoke()));
        } catch (JSONException e) {
            Log.w("webTrace", "rebuildRetry track failed", e);
        }
        rebuild.invoke();
    }

    public final void reset() {
        cancel();
    }

    public final void cancel() {
        Job job = pendingRetry;
        pendingRetry = null;
        if (job != null) {
            job.cancel(null);
        }
    }
}
