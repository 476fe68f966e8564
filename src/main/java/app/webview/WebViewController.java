/*
 * Tracks the state of one WebView page load and decides whether a blank or failed load should be
 * silently rebuilt. The flags started, committed, the error state and autoRecovered together say
 * whether the load has settled, and the blank guard task reads them along with the generation
 * counter. trySilentRebuild asks shouldSilentRebuild, marks the controller as recovered, builds a
 * cache-busting URL from the last tracked or failed URL, resets the page tracker and passes the
 * URL to silentRebuild. Because autoRecovered is set before the rebuild is requested, further
 * calls are refused while it stays true, and a controller whose initial URL carries _wr=1 never
 * rebuilds.
 */
package app.webview;

import kotlinx.coroutines.CoroutineScope;
import r4.c_2;

import app.reference.Reference2;

import app.bridge2.PageTracker;

import app.webscreen.WebLogger;

import app.screen.ModelCallback;

import app.functions.Getter;
import app.text.StringUtils;
import app.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.webkit.WebView;

public final class WebViewController {
    /**
     * BlankRecoveryTask compares this against the value it captured, so changing it makes pending
     * guard tasks cancel themselves.
     */
    public int generation;
    /**
     * Once this is true, shouldSilentRebuild returns false and the load counts as settled.
     */
    public boolean autoRecovered;
    public final WebEntryState entry;
    public final WebLogger logger;
    public boolean committed;
    public final c_2 silentRebuild;
    public final java.lang.String initialUrl;
    public final ModelCallback webViewHolder;
    public final c_2 shouldSwitchDomain;
    public final ModelCallback errorState;
    public boolean started;
    public final Reference2 whiteScreenError;
    public final ModelCallback urlHolder;
    public final PageTracker pageTracker;
    public final Getter switchDomain;

    public WebViewController(CoroutineScope coroutineScope, java.lang.String initialUrl, WebEntryState webEntryState, PageTracker pageTracker, ModelCallback webViewHolder, ModelCallback urlHolder, ModelCallback errorState, WebLogger webLogger, c_2 shouldSwitchDomain, Getter switchDomain, c_2 silentRebuild, Reference2 whiteScreenError) {
        this.initialUrl = initialUrl;
        this.entry = webEntryState;
        this.pageTracker = pageTracker;
        this.webViewHolder = webViewHolder;
        this.urlHolder = urlHolder;
        this.errorState = errorState;
        this.logger = webLogger;
        this.shouldSwitchDomain = shouldSwitchDomain;
        this.switchDomain = switchDomain;
        this.silentRebuild = silentRebuild;
        this.whiteScreenError = whiteScreenError;
    }

    /**
     * Prefers the tracked URL. An empty one falls back to the WebView's own URL, and a null from
     * the WebView falls back to the URL the controller was created with.
     */
    public final java.lang.String getCurrentUrl() {
        java.lang.String currentUrl = this.urlHolder.owner.trackUrl;
        if (currentUrl.length() == 0) {
            currentUrl = ((android.webkit.WebView) this.webViewHolder.get()).getUrl();
            if (currentUrl == null) {
                currentUrl = this.initialUrl;
            }
        }
        return currentUrl;
    }

    /**
     * A reason naming an about:blank href, a chrome-error page or legacy_webview qualifies on its
     * own. Otherwise a recent renderer loss, a push entry or a high-risk startup is needed.
     */
    public final boolean shouldSilentRebuild(java.lang.String reason) {
        boolean hasBlankHref = StringUtils.contains(reason, "\"href\":\"about:blank\"", false);
        boolean blankOrError = true;
        if (!hasBlankHref && !StringUtils.contains(reason, "chrome-error://chromewebdata/", false) && !StringUtils.contains(reason, "legacy_webview", false)) {
            blankOrError = false;
        }
        // Recover only once, and never from a page that was itself a recovery load.
        if (this.autoRecovered || StringUtils.contains(this.initialUrl, "_wr=1", false)) {
            return false;
        }
        if (blankOrError) {
            return true;
        }
        WebEntryState webEntryState = this.entry;
        return webEntryState.rendererRecentlyGone || Intrinsics.areEqual(webEntryState.entrySource, "push") || webEntryState.highRiskStartup;
    }

    public final boolean trySilentRebuild(java.lang.String failedUrl, java.lang.String reason) {
        WebEntryState webEntryState = this.entry;
        // These three values are read only for the log lines below.
        Long goneAgeMs = webEntryState.rendererGoneElapsedMs;
        boolean recentlyGone = webEntryState.rendererRecentlyGone;
        java.lang.String entrySource = webEntryState.entrySource;
        if (!shouldSilentRebuild(reason)) {
            android.util.Log.i("webTrace", "silentRebuild skip reason=" + reason + " entrySource=" + entrySource + " recentRendererGone=" + recentlyGone + " recentRendererGoneAgeMs=" + goneAgeMs + " alreadyRecovered=" + this.autoRecovered + " initialUrl=" + this.initialUrl);
            return false;
        }
        // This is set before the rebuild is requested, so any further call on this controller is
        // refused by shouldSilentRebuild.
        this.autoRecovered = true;
        java.lang.String lastUrl = this.urlHolder.owner.trackUrl;
        // The last tracked URL is reused when present. An empty one means none was recorded, so
        // the failed URL is used instead.
        java.lang.String baseUrl = ListUtils.normalizeUrl(lastUrl.length() == 0 ? failedUrl : lastUrl);
        java.lang.String cacheBustKey = java.lang.String.valueOf(System.currentTimeMillis());
        // _t gets the current time in milliseconds so that each recovery URL differs. _wr=1 marks
        // it as a recovery load, which shouldSilentRebuild refuses to recover again when it is a
        // controller's initial URL.
        java.lang.String recoverUrl = ListUtils.appendParam(ListUtils.appendParam(baseUrl, "_t", cacheBustKey), "_wr", "1");
        android.util.Log.i("webTrace", "silentRebuild recover reason=" + reason + " failedUrl=" + failedUrl + " recoverUrl=" + recoverUrl + " entrySource=" + entrySource + " recentRendererGone=" + recentlyGone + " recentRendererGoneAgeMs=" + goneAgeMs);
        this.pageTracker.reset();
        this.silentRebuild.f(recoverUrl);
        return true;
    }

    /**
     * Applies the same test that BlankRecoveryTask performs inline: the load is settled once it
     * has started, committed, reported an error or been auto-recovered.
     */
    public static final boolean access$isSettled(WebViewController webViewController) {
        return webViewController.started || webViewController.committed || ((java.lang.Boolean) webViewController.errorState.get()).booleanValue() || webViewController.autoRecovered;
    }
}
