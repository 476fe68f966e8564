package app.webview;

import kotlinx.coroutines.CoroutineScope;
import r4.c_2;

import app.ui.layout.HttpErrorReporter;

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
    public int generation;
    public boolean autoRecovered;
    public final WebEntryState entry;
    public final WebLogger logger;
    public boolean committed;
    public final c_2 navigator;
    public final java.lang.String initialUrl;
    public final ModelCallback webViewHolder;
    public final c_2 unusedHolder;
    public final ModelCallback errorState;
    public boolean started;
    public final HttpErrorReporter unusedWrapper;
    public final ModelCallback urlHolder;
    public final PageTracker recoveryHandler;
    public final Getter logSupplier;

    public WebViewController(CoroutineScope coroutineScope, java.lang.String initialUrl, WebEntryState webEntryState, PageTracker recoveryHandler, ModelCallback webViewHolder, ModelCallback urlHolder, ModelCallback errorState, WebLogger webLogger, c_2 unusedHolder, Getter logSupplier, c_2 navigator, HttpErrorReporter httpErrorReporter) {
        this.initialUrl = initialUrl;
        this.entry = webEntryState;
        this.recoveryHandler = recoveryHandler;
        this.webViewHolder = webViewHolder;
        this.urlHolder = urlHolder;
        this.errorState = errorState;
        this.logger = webLogger;
        this.unusedHolder = unusedHolder;
        this.logSupplier = logSupplier;
        this.navigator = navigator;
        this.unusedWrapper = httpErrorReporter;
    }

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

    public final boolean shouldSilentRebuild(java.lang.String result) {
        boolean hasBlankHref = StringUtils.contains(result, "\"href\":\"about:blank\"", false);
        boolean blankOrError = true;
        if (!hasBlankHref && !StringUtils.contains(result, "chrome-error://chromewebdata/", false) && !StringUtils.contains(result, "legacy_webview", false)) {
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
        return webEntryState.rendererRecentlyGone || Intrinsics.areEqual(webEntryState.entrySource, "push") || webEntryState.isColdEntry;
    }

    public final boolean trySilentRebuild(java.lang.String failedUrl, java.lang.String reason) {
        WebEntryState webEntryState = this.entry;
        Long goneAgeMs = webEntryState.rendererGoneElapsedMs;
        boolean recentlyGone = webEntryState.rendererRecentlyGone;
        java.lang.String entrySource = webEntryState.entrySource;
        if (!shouldSilentRebuild(reason)) {
            android.util.Log.i("webTrace", "silentRebuild skip reason=" + reason + " entrySource=" + entrySource + " recentRendererGone=" + recentlyGone + " recentRendererGoneAgeMs=" + goneAgeMs + " alreadyRecovered=" + this.autoRecovered + " initialUrl=" + this.initialUrl);
            return false;
        }
        this.autoRecovered = true;
        java.lang.String lastUrl = this.urlHolder.owner.trackUrl;
        java.lang.String baseUrl = ListUtils.normalize(lastUrl.length() == 0 ? failedUrl : lastUrl);
        java.lang.String cacheBustKey = java.lang.String.valueOf(System.currentTimeMillis());
        java.lang.String recoverUrl = ListUtils.withQueryParameter(ListUtils.withQueryParameter(baseUrl, "_t", cacheBustKey), "_wr", "1");
        android.util.Log.i("webTrace", "silentRebuild recover reason=" + reason + " failedUrl=" + failedUrl + " recoverUrl=" + recoverUrl + " entrySource=" + entrySource + " recentRendererGone=" + recentlyGone + " recentRendererGoneAgeMs=" + goneAgeMs);
        this.recoveryHandler.reset();
        this.navigator.f(recoverUrl);
        return true;
    }

    public static final boolean access$isSettled(WebViewController webViewController) {
        return webViewController.started || webViewController.committed || ((java.lang.Boolean) webViewController.errorState.get()).booleanValue() || webViewController.autoRecovered;
    }
}
