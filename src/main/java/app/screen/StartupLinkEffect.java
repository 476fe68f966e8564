/*
 * Loads a startup link into the web screen, but only when this screen is on top of the navigator
 * and shows the route's entry URL. It compares cleaned forms of the screen and entry URLs and logs
 * its decision. It then clears the view model's pending URL if that still equals the link, and
 * skips the load when the link is blank or already current or requested. Otherwise it resets the
 * web screen's load tracking and state, then loads a prepared URL into the WebView. invoke builds
 * a fresh instance with create and runs invokeSuspend directly, which has no suspension point.
 */
package app.screen;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import coroutines.SuspendBlock;
import cafe.adriel.voyager.core.screen.Screen;
import app.nav.Navigator;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.util.ListUtils;
import app.text.StringUtils;
import app.text.DataClassHelper;
import app.util.StringFormat;
import kotlin.collections.ArraysKt;
import app.startup2.AppUtils;
import app.webscreen.MainViewModel;
import app.webscreen.WebScreenModel;
import app.webscreen.WebScreenState;
import app.webscreen.LoadStatus;
import app.webview.WebViewController;
import app.bridge2.BridgeTracker;
import app.navigation.RouteMapper;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class StartupLinkEffect extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RouteMapper routeMapper;
    public final Navigator navigator;
    public final ScreenContent screen;
    public final WebScreenModel webScreen;
    public final MainViewModel viewModel;
    public final State linkState;

    public StartupLinkEffect(RouteMapper routeMapper, Navigator navigator, ScreenContent screen, WebScreenModel webScreen, MainViewModel viewModel, State linkState, Continuation continuation) {
        super(2, continuation);
        this.routeMapper = routeMapper;
        this.navigator = navigator;
        this.screen = screen;
        this.webScreen = webScreen;
        this.viewModel = viewModel;
        this.linkState = linkState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        StartupLinkEffect effect = (StartupLinkEffect) create((Continuation) o1, scope);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new StartupLinkEffect(routeMapper, navigator, screen, webScreen, viewModel, linkState, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        State linkState = this.linkState;
        String linkUrl = StringUtils.trim((String) linkState.getValue()).toString();
        String entryUrl = AppUtils.resolveRouteUrl(routeMapper);
        Screen current = navigator.current();
        ScreenContent screenContent = this.screen;
        String screenUrl = screenContent.url;
        boolean isTop;
        // Identity comparison: the screen counts as top only if the navigator's current screen is
        // this very object.
        if (current == screenContent) {
            isTop = true;
        } else {
            isTop = false;
        }
        Intrinsics.checkNotNullParameter(screenUrl, "screenUrl");
        Intrinsics.checkNotNullParameter(entryUrl, "entryUrl");
        // Both keys go through the same steps (trim, stripParams with _t and traceId, then trimEnd
        // of '/'), so the entry check ignores whatever those steps remove. A blank screen key
        // never counts as the entry.
        String screenKey = StringUtils.trimEnd(ListUtils.stripParams(StringUtils.trim(screenUrl).toString(), ArraysKt.asList(new String[]{"_t", "traceId"})), '/');
        String entryKey = StringUtils.trimEnd(ListUtils.stripParams(StringUtils.trim(entryUrl).toString(), ArraysKt.asList(new String[]{"_t", "traceId"})), '/');
        boolean isEntry;
        if (!StringUtils.isBlank(screenKey) && screenKey.equals(entryKey)) {
            isEntry = true;
        } else {
            isEntry = false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        WebScreenModel webScreen = this.webScreen;
        String currentUrl = webScreen.webView.getUrl();
        StringBuilder builder = new StringBuilder("LaunchedEffect(link) ts=");
        builder.append(currentTimeMillis);
        builder.append(" screenUrl=");
        builder.append(screenUrl);
        StringFormat.appendFields(builder, " routeUrl=", entryUrl, " link=", linkUrl);
        Log.i("webTrace",
                builder.append(" current=").append(currentUrl).append(" top=").append(isTop).append(" entry=").append(isEntry)
                .toString());
        // An empty link does nothing beyond the log above. A non-empty link on a screen that is
        // not both top and entry is only logged as skipped.
        if (linkUrl.length() > 0 && isTop && isEntry) {
            // The untrimmed state value is used for the pending-URL comparison, so a link with
            // surrounding spaces only clears a pending URL holding the same spaces.
            String targetUrl = (String) linkState.getValue();
            Intrinsics.checkNotNullParameter(targetUrl, "url");
            MutableStateFlow channel = viewModel.pendingUrl;
            Object previous;
            String next;
            String empty;
            // Clear the pending URL if it still holds this link
            do {
                previous = channel.getValue();
                next = (String) previous;
                Intrinsics.checkNotNullParameter(next, "current");
                boolean equals = next.equals(targetUrl);
                empty = "";
                if (equals) {
                    next = "";
                }
            } while (!channel.compareAndSet(previous, next));
            WebViewController loadController = webScreen.loadController;
            String webViewUrl = webScreen.webView.getUrl();
            String trackUrl = webScreen.trackUrl;
            Intrinsics.checkNotNullParameter(trackUrl, "requestedUrl");
            String resolved = ListUtils.normalizeUrl(StringUtils.trim(linkUrl).toString());
            if (!StringUtils.isBlank(resolved)) {
                String currentNormalized = ListUtils.normalizeUrl(webViewUrl == null ? "" : webViewUrl);
                String requestedNormalized = ListUtils.normalizeUrl(trackUrl);
                if (resolved.equals(currentNormalized) || resolved.equals(requestedNormalized)) {
                    resolved = null;
                }
            } else {
                resolved = null;
            }
            // The current and requested URLs are normalized again here only for the log line.
            String loggedUrl = webScreen.webView.getUrl();
            String currentNormalized = ListUtils.normalizeUrl(loggedUrl != null ? loggedUrl : empty);
            String requestedNormalized = ListUtils.normalizeUrl(webScreen.trackUrl);
            String target = StringUtils.trim(linkUrl).toString();
            String initialUrl = webScreen.initialUrl;
            StringBuilder loadLog = DataClassHelper.startBuilder("loadPriorityUrl reason=main_view_model_start_url target=", target,
                    " resolved=", resolved, " current=");
            StringFormat.appendFields(loadLog, currentNormalized, " requested=", requestedNormalized, " initialUrl=");
            Log.i("webTrace", loadLog.append(initialUrl).toString());
            if (resolved == null) {
                Log.i("webTrace", "loadPriorityUrl skip reason=blank_or_duplicate target=" + StringUtils.trim(linkUrl).toString());
            } else {
                // The load path resets everything tied to the previous load before the new URL is
                // tracked and loaded.
                webScreen.hideFullScreenCustomView(true);
                webScreen.rebuildHandler.reset();
                String invalidateReason = "priority_url:".concat("main_view_model_start_url");
                loadController.getClass();
                Intrinsics.checkNotNullParameter(invalidateReason, "reason");
                // The generation counter is incremented inside this log expression, so removing
                // the log call would also drop the increment.
                Log.i("webTrace", "startupBlankGuard invalidate reason=" + invalidateReason + " generation=" + ++loadController.generation);
                loadController.committed = false;
                loadController.started = false;
                webScreen.loadCommitted = false;
                webScreen.navigationBlocked = false;
                MutableStateFlow state = webScreen._state;
                Object previousState;
                WebScreenState stateValue;
                // Retries until compareAndSet succeeds, so a state written concurrently is copied
                // from rather than overwritten.
                do {
                    previousState = state.getValue();
                    stateValue = (WebScreenState) previousState;
                    Intrinsics.checkNotNullParameter(stateValue, "$this$setState");
                } while (!state.compareAndSet(previousState, WebScreenState.copy(stateValue, 0.0F, true, LoadStatus.IDLE, false, null, 16)));
                // The result of prepareUrl, not resolved, becomes both the tracked URL and the URL
                // given to loadUrl, so later duplicate checks compare against it.
                String loadUrl = webScreen.pageTracker.prepareUrl(resolved);
                webScreen.trackUrl = loadUrl;
                BridgeTracker.record(loadUrl);
                Log.i("webTrace", "loadPriorityUrl loadUrl=".concat(loadUrl));
                webScreen.webView.loadUrl(loadUrl);
            }
        } else if (linkUrl.length() > 0) {
            Log.i("webTrace",
                    "LaunchedEffect(link) skip reason=not_entry_top_screen target=" + linkUrl + " top=" + isTop + " entry=" + isEntry);
        }
        return Unit.INSTANCE;
    }
}
