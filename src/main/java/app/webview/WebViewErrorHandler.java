/*
 * Decides what to do after a page load fails, based on DomainManager.currentDomain. A failure with
 * no URL or no current domain shows the unknown-error state. A failure on another host reloads the
 * root of the current domain through loadFallbackUrl. A failure on the current domain's own host
 * hands a SuspendTask for that domain to C4.z_2.q, and switchCurrentDomain does the same without
 * checks. isCurrentDomain compares hosts and is shared by the load-error path and
 * shouldSwitchDomainForFailedUrl.
 */
package app.webview;

import r4.c_2;

import app.action.Action;
import app.bridge.ProbeScope;
import app.bridge.SuspendTask;
import app.bridge2.DomainManager;
import app.bridge2.DomainProbe;
import app.screen.ModelCallback;
import app.webscreen.WebLogger;

import android.net.Uri;
import android.util.Log;

import kotlin.Result;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

public final class WebViewErrorHandler {
    public final CoroutineScope scope;
    public final ProbeScope mainDispatcher;
    public final ProbeScope backgroundDispatcher;
    public final ModelCallback webViewHolder;
    public final DomainProbe domainChecker;
    public final WebLogger logger;
    public final c_2 loadFallbackUrl;
    public final Action showDomainSwitchLoading;
    public final Action showUnknownLoadError;
    public final Action showNetworkError;
    public final Function3 trackDomainSwitch;
    public final c_2 rebuildForDomainSwitch;

    public WebViewErrorHandler(CoroutineScope scope, ProbeScope mainDispatcher, ProbeScope backgroundDispatcher,
            ModelCallback webViewHolder, DomainProbe domainChecker, WebLogger logger, c_2 loadFallbackUrl,
            Action showDomainSwitchLoading, Action showUnknownLoadError, Action showNetworkError, Function3 trackDomainSwitch,
            c_2 rebuildForDomainSwitch) {
        this.scope = scope;
        this.mainDispatcher = mainDispatcher;
        this.backgroundDispatcher = backgroundDispatcher;
        this.webViewHolder = webViewHolder;
        this.domainChecker = domainChecker;
        this.logger = logger;
        this.loadFallbackUrl = loadFallbackUrl;
        this.showDomainSwitchLoading = showDomainSwitchLoading;
        this.showUnknownLoadError = showUnknownLoadError;
        this.showNetworkError = showNetworkError;
        this.trackDomainSwitch = trackDomainSwitch;
        this.rebuildForDomainSwitch = rebuildForDomainSwitch;
    }

    public final void handleLoadError(int errorCode, String failingUrl) {
        ModelCallback webView = webViewHolder;
        String current = DomainManager.currentDomain;
        // current is dereferenced by length(), so currentDomain must not be null here. A null URL
        // or an empty domain leaves nothing to compare, so the generic error is shown.
        if (failingUrl == null || current.length() == 0) {
            logger.log("handleLoadErrorUnknown", webView.viewHolder.webView,
                    "failingUrl=" + failingUrl + " errorCode=" + errorCode + " currentDomain=" + current);
            showUnknownLoadError.run();
            return;
        }
        boolean isCurrent = isCurrentDomain(failingUrl);
        Log.i("handleLoadError", "isCurrentDomain: " + isCurrent + " " + current + " fallingUrl: " + failingUrl
                + " errorCode=" + errorCode + " current=" + webView.viewHolder.webView.getUrl());
        logger.log("handleLoadError", webView.viewHolder.webView, "failingUrl=" + failingUrl + " errorCode="
                + errorCode + " currentDomain=" + current + " isCurrentDomain=" + isCurrent);
        if (!isCurrent) {
            loadFallbackUrl.f("https://" + current + "/");
            return;
        }
        if (true) {
            // The SuspendTask gets this handler, the current domain and 11, and is passed to
            // C4.z_2.q with the scope and 3.
            C4.z_2.q(scope, null, new SuspendTask(this, current, null, 11), 3);
        } else {
            showNetworkError.run();
        }
    }

    /** A failed page on the current domain means the domain may be bad: switch it. */
    public final boolean shouldSwitchDomainForFailedUrl(String failedUrl) {
        return isCurrentDomain(failedUrl);
    }

    public final void switchCurrentDomain() {
        // Starts the same task as the current-domain branch of handleLoadError, but skips the URL
        // checks and logging.
        C4.z_2.q(scope, null, new SuspendTask(this, DomainManager.currentDomain, null, 11), 3);
    }

    public final boolean isCurrentDomain(String url) {
        String current = DomainManager.currentDomain;
        // A4.k_2.l0 is checked on both the URL and the domain. When it is true for either, the
        // answer is false.
        if (url == null || A4.k_2.l0(url) || A4.k_2.l0(current)) {
            return false;
        }
        Object result;
        try {
            result = Objects.equals(Uri.parse(url).getHost(), Uri.parse("https://".concat(current)).getHost());
        } catch (Throwable error) {
            result = g.a_2.r(error);
        }
        Object fallback = Boolean.FALSE;
        // A caught Throwable is mapped through g.a_2.r. When that yields a Result.Failure, the
        // method returns false.
        return (Boolean) (result instanceof Result.Failure ? fallback : result);
    }
}
