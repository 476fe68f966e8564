/*
 * Drives one web screen. It builds a WebView, loads a start URL into it, turns WebView client and
 * chrome callbacks into one UI state flow, and builds a new WebView when the renderer goes away or
 * a domain switch or silent rebuild is requested. The constructor wires its collaborators with
 * callbacks back into this model, creates the first WebView and may launch a startup guard job.
 * Page callbacks update the state flow through compare-and-set loops, keep trackUrl current and
 * send analytics events that carry the entry trace properties. Errors lead to an error state, a
 * scheduled retry or rebuildWebView, which resets the shared load flags together before the new
 * view starts loading.
 */
package app.webscreen;

import app.action.PostAction;
import app.bridge.ProbeScope;
import app.bridge2.Analytics;
import app.bridge2.BridgeTracker;
import app.bridge2.JsBridgeManager;
import app.bridge2.PageTracker;
import app.function.Reference1;
import app.model.RebuildCoordinator;
import app.model.Reference0;
import app.nav.Navigator;
import app.navigation.RouteMapper;
import app.navigation.RouteResolution;
import app.navigation.RouteNavigator;
import app.bridge2.DomainProbe;
import app.reference.Reference2;
import app.screen.ModelAction;
import app.screen.ModelCallback;
import app.screen.ScreenContent;
import app.screen.StartupLinkEffect;
import app.startup.StartupLink;
import app.startup.StartupLinkKeys;
import app.text.FileChooserCallback;
import app.util.ListUtils;
import app.util.ScopeUtils;
import app.view.AppWebView;
import app.webview.AppWebChromeClient;
import app.webview.FileChooserHandler;
import app.webview.OfflineWebViewClient;
import app.webview.WebViewRebuilder;
import app.webview.WebChromeClientCallbacks;
import app.webview.WebEntryState;
import app.webview.WebViewClientCallbacks;
import app.webview.WebViewController;
import app.webview.WebViewErrorHandler;
import app.webview.WebViewFactory;
import app.webview.WebViewStateHolder;

import globals.AppGlobals;

import android.content.Context;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import cafe.adriel.voyager.core.model.ScreenModel;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of the web screen and owns its WebView, recreating it when needed.
 */
public final class WebScreenModel implements ScreenModel {
    /**
     * The first URL loaded, and the fallback wherever trackUrl is empty: the report URL, domain
     * switch and renderer loss.
     */
    public final String initialUrl;
    /**
     * Set as the WebView client's navigation listener and handed to the factory.
     */
    public final RouteNavigator appNavigator;
    /**
     * Used by navigateTo; onInternalNavigate uses the mapper it is given instead.
     */
    public final RouteMapper routeMapper;
    /**
     * Starts at progress 0, not loading, IDLE, no error and no custom view. Every writer replaces
     * it with compareAndSet in a retry loop, so a concurrent change to another field is not lost.
     */
    public final MutableStateFlow<WebScreenState> _state = StateFlowKt.MutableStateFlow(new WebScreenState(0, false, LoadStatus.IDLE, false, null));
    /**
     * 页面状态流
     */
    public final StateFlow<WebScreenState> state = FlowKt.asStateFlow(_state);
    // Incremented on every WebView rebuild
    public final MutableStateFlow<Integer> _rebuildCount = StateFlowKt.MutableStateFlow(0);
    /**
     * Read-only view for observers; in this class only rebuildWebView changes the count.
     */
    public final StateFlow<Integer> rebuildCount = FlowKt.asStateFlow(_rebuildCount);

    /**
     * Handed to the factory; createWebView binds the factory's state holder's setIntercept, clear
     * and confirmExitApp methods as bridge handlers on each new WebView.
     */
    public final WebViewStateHolder bridgeDelegate;
    /**
     * Entry data, read in the constructor for the init logs and by buildTraceProperties for every
     * analytics event.
     */
    public final WebEntryState entryState;

    public final RebuildCoordinator rebuildHandler;
    public final WebViewErrorHandler domainSwitcher;
    public final PageTracker pageTracker;

    public final WebViewController loadController;
    public final OfflineWebViewClient webViewClient;
    public final AppWebChromeClient webChromeClient;
    public final WebViewFactory webViewFactory;

    /**
     * Replaced by rebuildWebView; the previous instance is passed to a WebViewRebuilder job.
     */
    public AppWebView webView;

    /**
     * Set back to 0 when a page finishes without error, and reported as retry_count in rebuild
     * events.
     */
    public int retryCount;
    // Number of WebViews created so far; the first one is the initial load
    public int initialLoadCount;
    /**
     * Set when a page commits visible content and cleared by rebuildWebView.
     */
    public boolean loadCommitted;
    /**
     * Handed to the factory and set as the pending queue of each new WebView's bridge manager.
     */
    public final ArrayList pendingQueue = new ArrayList<>();
    public FileChooserHandler fileChooser;
    /**
     * Bridge manager of the WebView that createWebView made last.
     */
    public JsBridgeManager bridgeManager;
    /**
     * Starts as initialUrl, then holds the URL of the latest creation, page start or fallback
     * load. Readers treat an empty value as missing and fall back to the WebView URL or
     * initialUrl.
     */
    public String trackUrl;
    /**
     * Held while a full-screen view is shown; hideFullScreenCustomView takes it and clears it.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * In this class only rebuildWebView writes it, and it clears it.
     */
    public boolean navigationBlocked;

    /**
     * Construction order matters. pageTracker must exist before domainSwitcher binds
     * trackDomainSwitch, and domainSwitcher must exist before loadController binds its methods.
     * Both clients must be assigned before createWebView reads them through the factory's
     * providers.
     */
    public WebScreenModel(Context appContext, String initialUrl, RouteNavigator appNavigator, RouteMapper routeMapper, FileChooserHandler initialWebFileChooser) {
        Intrinsics.checkNotNullParameter(initialUrl, "initialUrl");
        Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        Intrinsics.checkNotNullParameter(routeMapper, "routeMapper");
        Intrinsics.checkNotNullParameter(initialWebFileChooser, "initialWebFileChooser");
        this.initialUrl = initialUrl;
        this.appNavigator = appNavigator;
        this.routeMapper = routeMapper;
        // Set before createWebView so the field is never null; createWebView then replaces it with
        // the tracked URL.
        trackUrl = this.initialUrl;
        this.fileChooser = initialWebFileChooser;

        bridgeDelegate = new WebViewStateHolder(
                appContext,
                ScopeUtils.createScope(this),
                new ModelCallback(this, 1)

        );

        entryState = new WebEntryState(appContext, initialUrl);

        rebuildHandler = new RebuildCoordinator(
                ScopeUtils.createScope(this),
                new ModelCallback(this, 15),
                new ModelCallback(this, 2),
                new ModelCallback(this, 3),
                new ModelCallback(this, 4),
                new Reference0(0, this, WebScreenModel.class, "webTraceProperties", "webTraceProperties()Lorg/json/JSONObject;", 0, 0, 6),
                new ModelCallback(this, 5)
        );

        pageTracker = new PageTracker(ScopeUtils.createScope(this), new Reference0(0, this, WebScreenModel.class, "webTraceProperties", "webTraceProperties()Lorg/json/JSONObject;", 0, 0, 9), new ModelAction(this, 1));
        domainSwitcher = new WebViewErrorHandler(
                ScopeUtils.createScope(this),
                new ProbeScope(15),
                new ProbeScope(16),
                new ModelCallback(this, 6),
                new DomainProbe(2, null),
                new WebLoggerReference(3, this, WebScreenModel.class, "logWebViewSnapshot", "logWebViewSnapshot(Ljava/lang/String;Landroid/webkit/WebView;Ljava/lang/String;)V", 0, 0, 3),
                new Reference1(1, this, WebScreenModel.class, "loadFallbackUrl", "loadFallbackUrl(Ljava/lang/String;)V", 0, 0, 17),
                new Reference0(0, this, WebScreenModel.class, "showDomainSwitchLoading", "showDomainSwitchLoading()V", 0, 0, 2),
                new Reference0(0, this, WebScreenModel.class, "showUnknownLoadError", "showUnknownLoadError()V", 0, 0, 3),
                new Reference0(0, this, WebScreenModel.class, "showNetworkError", "showNetworkError()V", 0, 0, 4),
                new Reference2(2, pageTracker, PageTracker.class, "trackDomainSwitch", "trackDomainSwitch(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 1),
                new Reference1(1, this, WebScreenModel.class, "rebuildForDomainSwitch", "rebuildForDomainSwitch(Ljava/lang/String;)V", 0, 0, 16)

        );

        // Shared by the load controller and the startup blank guard
        CoroutineScope controllerScope = ScopeUtils.createScope(this);
        loadController = new WebViewController(
                controllerScope,
                this.initialUrl,
                entryState,
                pageTracker,
                new ModelCallback(this, 8),
                new ModelCallback(this, 9),
                new ModelCallback(this, 10),
                new WebLoggerReference(3, this, WebScreenModel.class, "logWebViewSnapshot", "logWebViewSnapshot(Ljava/lang/String;Landroid/webkit/WebView;Ljava/lang/String;)V", 0, 0, 4),
                new Reference1(1, domainSwitcher, WebViewErrorHandler.class, "shouldSwitchDomainForFailedUrl", "shouldSwitchDomainForFailedUrl(Ljava/lang/String;)Z", 0, 0, 18),
                new Reference0(0, domainSwitcher, WebViewErrorHandler.class, "switchCurrentDomain", "switchCurrentDomain()V", 0, 0, 8),
                new Reference1(1, this, WebScreenModel.class, "onSilentRebuildRequested", "onSilentRebuildRequested(Ljava/lang/String;)V", 0, 0, 19),
                new Reference2(2, this, WebScreenModel.class, "onWhiteScreenErrorRequested", "onWhiteScreenErrorRequested(Ljava/lang/String;Ljava/lang/String;)V", 0, 0, 8)

        );

        webViewClient = new OfflineWebViewClient(
                new WebViewClientCallbacks(
                        new ModelCallback(this, 11),
                        new ModelCallback(this, 12),
                        new WebLoggerReference(3, this, WebScreenModel.class, "logWebViewSnapshot", "logWebViewSnapshot(Ljava/lang/String;Landroid/webkit/WebView;Ljava/lang/String;)V", 0, 0, 1),
                        new Reference2(2, this, WebScreenModel.class, "onWebPageStarted", "onWebPageStarted(Landroid/webkit/WebView;Ljava/lang/String;)V", 0, 0, 3),
                        new Reference2(2, this, WebScreenModel.class, "onWebPageFinished", "onWebPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V", 0, 0, 4),
                        new Reference2(2, this, WebScreenModel.class, "onWebPageCommitVisible", "onWebPageCommitVisible(Landroid/webkit/WebView;Ljava/lang/String;)V", 0, 0, 5),
                        new Reference2(2, domainSwitcher, WebViewErrorHandler.class, "handleLoadError", "handleLoadError(ILjava/lang/String;)V", 0, 0, 6),
                        new WebLoggerReference(3, this, WebScreenModel.class, "onMainFrameLoadError", "onMainFrameLoadError(Ljava/lang/String;ILjava/lang/String;)V", 0, 0, 2),
                        new Reference2(2, this, WebScreenModel.class, "onMainFrameHttpError", "onMainFrameHttpError(Ljava/lang/String;I)V", 0, 0, 7),
                        new Reference2(2, this, WebScreenModel.class, "onWebSslError", "onWebSslError(Ljava/lang/String;Ljava/lang/Integer;)V", 0, 0, 2),
                        new RenderProcessGoneReference(4, this, WebScreenModel.class, "onWebRenderProcessGone", "onWebRenderProcessGone(Landroid/webkit/WebView;Ljava/lang/Boolean;Ljava/lang/Integer;Z)V", 0, 0)
                )
        );
        webViewClient.navigationListener = appNavigator;

        webChromeClient = new AppWebChromeClient(
                new WebChromeClientCallbacks(
                        new WebLoggerReference(3, this, WebScreenModel.class, "logWebViewSnapshot", "logWebViewSnapshot(Ljava/lang/String;Landroid/webkit/WebView;Ljava/lang/String;)V", 0, 0, 0),
                        new Reference1(1, this, WebScreenModel.class, "onWebProgressChanged", "onWebProgressChanged(I)V", 0, 0, 15),
                        new Reference2(2, this, WebScreenModel.class, "onShowFullScreenCustomView", "onShowFullScreenCustomView(Landroid/view/View;Landroid/webkit/WebChromeClient$CustomViewCallback;)V", 0, 0, 1),
                        new Reference0(0, this, WebScreenModel.class, "onHideFullScreenCustomView", "onHideFullScreenCustomView()V", 0, 0, 1),
                        new FileChooserCallback(14, this)
                )
        );

        webViewFactory = new WebViewFactory(
                appContext,
                appNavigator,
                pendingQueue,
                this.bridgeDelegate,
                new ModelCallback(this, 13),
                new ModelCallback(this, 14),
                pageTracker,
                entryState,
                new Reference0(0, this, WebScreenModel.class, "webTraceProperties", "webTraceProperties()Lorg/json/JSONObject;", 0, 0, 7)
        );
        // This is the first call, so initialLoadCount goes from 0 to 1 and the lifecycle events
        // carry reason initial.
        webView = createWebView(this.initialUrl);

        // Copied to locals only for the log lines below.
        String safeEntrySource = entryState.entrySource;
        String safeEntryRoute = entryState.entryRoute;
        int safeEntryFlags = entryState.entryFlags;
        long safeSinceAppStartMs = entryState.sinceAppStartMs;
        String safeLastTopUrl = entryState.lastTopUrl;
        boolean highRisk = entryState.highRiskStartup;
        boolean hasRecentRendererGone = entryState.rendererRecentlyGone;
        Long recentRendererGoneAgeMs = entryState.rendererGoneElapsedMs;

        android.util.Log.i("webTrace", "WebScreenModel.init initialUrl=" + initialUrl + " entrySource=" + safeEntrySource + " entryRoute=" + safeEntryRoute + " entryRawRoute=" + entryState.rawRoute + " entryRouteReason=" + entryState.routeReason + " entryFlags=" + safeEntryFlags + " processAgeMs=" + safeSinceAppStartMs + " lastTopUrl=" + safeLastTopUrl + " highRisk=" + highRisk + " recentRendererGone=" + hasRecentRendererGone + " recentRendererGoneAgeMs=" + recentRendererGoneAgeMs);

        // There are three cases. A start that is not high risk skips the guard, and an initialUrl
        // that already contains _wr=1 skips it too; otherwise a guard job is launched on the
        // controller scope.
        if (!highRisk) android.util.Log.i("webTrace", "startupBlankGuard skip reason=notHighRisk entrySource=" + safeEntrySource + " processAgeMs=" + safeSinceAppStartMs + " lastTopUrl=" + safeLastTopUrl + " recentRendererGone=" + hasRecentRendererGone + " recentRendererGoneAgeMs=" + recentRendererGoneAgeMs);
        else if (initialUrl.contains("_wr=1")) android.util.Log.i("webTrace", "startupBlankGuard skip reason=alreadyRecovered initialUrl=" + initialUrl);
        else {
            // In this method the delay value is used only in the log text; the job is given the
            // controller and its generation.
            long guardDelayMs = 3500L;
            android.util.Log.i("webTrace", "startupBlankGuard schedule delayMs=" + guardDelayMs + " entrySource=" + safeEntrySource + " entryRoute=" + safeEntryRoute + " entryFlags=" + safeEntryFlags + " processAgeMs=" + safeSinceAppStartMs + " lastTopUrl=" + safeLastTopUrl + " recentRendererGone=" + hasRecentRendererGone + " recentRendererGoneAgeMs=" + recentRendererGoneAgeMs);
            // The controller's generation at scheduling time, passed to the job together with the
            // controller.
            int scheduledLoadGeneration = loadController.generation;
            BuildersKt.launch(controllerScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupBlankGuardJob(1, scheduledLoadGeneration, loadController));
        }

    }

    /**
     * Builds a fresh JSONObject on each call, so callers can add keys without touching one
     * another's objects. A null raw route, route reason or last top URL becomes an empty string
     * and a missing renderer-gone age becomes -1, because JSONObject.put with a null value removes
     * the key.
     */
    public static JSONObject buildTraceProperties(WebScreenModel model) {
        try {
            JSONObject props = new JSONObject();
            WebEntryState entry = model.entryState;
            props.put("entry_source", entry.entrySource);
            props.put("entry_route", entry.entryRoute);
            props.put("entry_raw_route", entry.rawRoute != null ? entry.rawRoute : "");
            props.put("entry_route_reason", entry.routeReason != null ? entry.routeReason : "");
            props.put("entry_flags", entry.entryFlags);
            props.put("process_age_ms", entry.sinceAppStartMs);
            props.put("initial_url", entry.initialUrl);
            props.put("last_top_url", entry.lastTopUrl != null ? entry.lastTopUrl : "");
            props.put("is_high_risk_startup", entry.highRiskStartup);
            props.put("has_recent_renderer_gone", entry.rendererRecentlyGone);
            props.put("recent_renderer_gone_age_ms", entry.rendererGoneElapsedMs != null ? entry.rendererGoneElapsedMs : -1L);
            props.put("webview_version", entry.webViewVersion);
            return props;
        } catch (JSONException e) {
            // JSONException is checked; sneakyThrow rethrows it unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs the URL, original URL, back-forward current URL, progress and attachment of a WebView
     * under the webTrace tag. It then posts a follow-up action to the view's queue, which runs
     * later on the UI thread.
     */
    public static void logWebViewSnapshot(String stage, WebView view, String extra) {
        if (view == null) {
            Log.i("webTrace", stage + " view=null " + extra);
            return;
        }
        String historyUrl = null;
        // A failure while reading the back-forward list leaves historyUrl null instead of aborting
        // the log.
        try {
            WebHistoryItem currentItem = view.copyBackForwardList().getCurrentItem();
            if (currentItem != null) {
                historyUrl = currentItem.getUrl();
            }
        } catch (Exception ignored) {
        }
        long timestamp = System.currentTimeMillis();
        Log.i("webTrace", stage + " ts=" + timestamp + " url=" + view.getUrl() + " original=" + view.getOriginalUrl() + " history=" + historyUrl + " progress=" + view.getProgress() + " attached=" + view.isAttachedToWindow() + " extra=" + extra);
        view.post(new PostAction(4, view, stage));
    }

    /**
     * Creates and configures a WebView from the factory's collaborators, starts its load and sends
     * four webview_instance_lifecycle events (create_start, native_webview_created,
     * load_url_before, load_url_after). Reason is initial when initialLoadCount is 0 and rebuild
     * for each later call.
     */
    public final AppWebView createWebView(String loadUrl) {
        try {
            String reason;
            if (initialLoadCount == 0) {
                reason = "initial";
            } else {
                reason = "rebuild";
            }
            // Counted before creation, so a failure below still makes later calls count as
            // rebuilds.
            initialLoadCount++;
            WebViewFactory factory = webViewFactory;
            WebViewStateHolder stateHolder = (WebViewStateHolder) factory.stateHolder;
            Reference0 traceProperties = (Reference0) factory.traceProperties;

            JSONObject createStart = (JSONObject) traceProperties.invoke();
            createStart.put("stage", "create_start");
            createStart.put("load_url", loadUrl);
            createStart.put("reason", reason);
            Analytics.track("webview_instance_lifecycle", createStart);

            AppWebView created = new AppWebView(factory.context);
            // The identity hash ties these events, and the old and new hashes in rebuildWebView's
            // events, to one instance.
            int webViewHash = System.identityHashCode(created);
            JSONObject nativeCreated = (JSONObject) traceProperties.invoke();
            nativeCreated.put("stage", "native_webview_created");
            nativeCreated.put("load_url", loadUrl);
            nativeCreated.put("reason", reason);
            nativeCreated.put("webview_hash", webViewHash);
            Analytics.track("webview_instance_lifecycle", nativeCreated);

            created.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The client and chrome client are read from the model behind the factory's
            // ModelCallback providers, so every new WebView gets the client objects that model
            // holds.
            created.setWebViewClient(((ModelCallback) factory.webViewClientProvider).model.webViewClient);
            created.getJsBridgeManager().navigator = (RouteNavigator) factory.appNavigator;
            created.getJsBridgeManager().pendingQueue = (ArrayList) factory.pendingQueue;
            // Bridge handlers are bound to methods of the factory's state holder, so bridge calls
            // from the page reach it.
            created.getJsBridgeManager().interceptHandler = new WebLoggerReference(3, stateHolder, WebViewStateHolder.class, "setIntercept", "setIntercept(ZLjava/lang/String;Ljava/lang/Long;)Ljava/util/Map;", 0, 0, 5);
            created.getJsBridgeManager().clearHandler = new Reference0(0, stateHolder, WebViewStateHolder.class, "clear", "clear()Ljava/util/Map;", 0, 0, 10);
            created.getJsBridgeManager().exitConfirmHandler = new Reference1(1, stateHolder, WebViewStateHolder.class, "confirmExitApp", "confirmExitApp(Ljava/lang/String;)Z", 0, 0, 20);
            JsBridgeManager createdBridgeManager = created.getJsBridgeManager();
            created.setWebChromeClient(((ModelCallback) factory.webChromeClientProvider).model.webChromeClient);

            // The URL is normalized and then passed to the page tracker; the tracker's result is
            // what loads and what becomes trackUrl.
            String normalizedUrl = ListUtils.normalizeUrl(loadUrl);
            String trackUrl = ((PageTracker) factory.pageTracker).buildTrackUrl(normalizedUrl);

            JSONObject beforeLoad = (JSONObject) traceProperties.invoke();
            beforeLoad.put("stage", "load_url_before");
            beforeLoad.put("load_url", loadUrl);
            beforeLoad.put("normalized_url", normalizedUrl);
            beforeLoad.put("track_url", trackUrl);
            beforeLoad.put("reason", reason);
            beforeLoad.put("webview_hash", webViewHash);
            Analytics.track("webview_instance_lifecycle", beforeLoad);

            WebEntryState entry = (WebEntryState) factory.entryState;
            Log.i("webTrace", "initialLoad initialUrl=" + loadUrl + " normalizedUrl=" + normalizedUrl + " trackUrl=" + trackUrl + " entrySource=" + entry.entrySource + " entryRoute=" + entry.entryRoute + " entryRawRoute=" + entry.rawRoute + " entryRouteReason=" + entry.routeReason + " entryFlags=" + entry.entryFlags + " processAgeMs=" + entry.sinceAppStartMs + " lastTopUrl=" + entry.lastTopUrl + " highRisk=" + entry.highRiskStartup + " recentRendererGone=" + entry.rendererRecentlyGone + " recentRendererGoneAgeMs=" + entry.rendererGoneElapsedMs + " webViewVersion=" + entry.webViewVersion);
            created.loadUrl(trackUrl);

            JSONObject afterLoad = (JSONObject) traceProperties.invoke();
            afterLoad.put("stage", "load_url_after");
            afterLoad.put("load_url", loadUrl);
            afterLoad.put("normalized_url", normalizedUrl);
            afterLoad.put("track_url", trackUrl);
            afterLoad.put("reason", reason);
            afterLoad.put("webview_hash", webViewHash);
            Analytics.track("webview_instance_lifecycle", afterLoad);

            // These fields change only after loadUrl returns; a JSONException above leaves the
            // previous bridge manager and trackUrl in place.
            bridgeManager = createdBridgeManager;
            this.trackUrl = trackUrl;
            return created;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Takes the callback and clears the field first, so a second call finds nothing to notify.
     * Mask 15 keeps progress, loading, status and error and sets only customView to null. With
     * notifyWebView true the callback is told the view is hidden; an exception from it is logged
     * and swallowed.
     */
    public final void hideFullScreenCustomView(boolean notifyWebView) {
        WebChromeClient.CustomViewCallback callback = customViewCallback;
        customViewCallback = null;

        // Does nothing when the state holds no custom view and no callback is held.
        if (_state.getValue().customView != null || callback != null) {
            // Retry until the custom view is cleared without losing a concurrent update
            WebScreenState current;
            do {
                current = _state.getValue();
            } while (!_state.compareAndSet(current, WebScreenState.copy$default(current, 0.0f, false, null, false, null, 15)));

            if (notifyWebView) {
                if (callback != null) {
                    try {
                        callback.onCustomViewHidden();
                    } catch (Throwable ex) {
                        Log.w("webTrace", "hideFullScreenCustomView callback failed: " + ex.getMessage(), ex);
                    }
                }
            }
        }

    }

    /**
     * With true (page started) it records a start time and reports loading_page_view, only while
     * no start time is pending. With false (page finished) it reports loading_page_duration in
     * seconds and clears the start time, so a finish with no pending start reports nothing.
     */
    public final void trackLoadingPageView(boolean loadCompleted) {
        try {
            String reportUrl = trackUrl;
            // The report URL falls back from an empty trackUrl to the WebView's URL, and from a
            // null WebView URL to initialUrl.
            if (reportUrl.length() == 0) {
                reportUrl = webView.getUrl();
                if (reportUrl == null) {
                    reportUrl = initialUrl;
                }
            }
            String reportUrlNormed = ListUtils.normalizeUrl(reportUrl);

            if (loadCompleted) {
                // Only the first call starts timing the loading page
                if (pageTracker.loadingPageStartMs == null) {
                    pageTracker.loadingPageStartMs = System.currentTimeMillis();
                    PageTracker.report("loading_page_view", pageTracker.baseProperties()
                            .put("trace_id", pageTracker.traceId)
                            .put("url", reportUrlNormed));
                }

            } else {
                Long startTime = pageTracker.loadingPageStartMs;

                if (startTime != null) {
                    long startValue = startTime;
                    pageTracker.loadingPageStartMs = null;
                    // Example: a start of 10000 ms and a now of 12500 ms give 2.5 seconds; a clock
                    // that moved backwards gives 0 because of the max.
                    double stayDuration = ((double) Math.max(0L, (System.currentTimeMillis() - startValue))) / 1000.0;
                    PageTracker.report("loading_page_duration", pageTracker.baseProperties()
                            .put("trace_id", pageTracker.traceId)
                            .put("url", reportUrlNormed)
                            .put("stay_duration", stayDuration));
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Replaces the WebView with a new one that loads targetUrl. The steps run in this order: close
     * any full-screen view, reset the rebuild coordinator, report the requested stage from the old
     * view, clear the load flags, create and install the new view, report new_webview_created,
     * increase rebuildCount, and hand the old view to a WebViewRebuilder coroutine on the main
     * dispatcher.
     */
    public final void rebuildWebView(String targetUrl, String reason) {
        try {
            hideFullScreenCustomView(true);
            // Kept so its URL, progress and hash can be reported and it can be passed to the
            // rebuilder after the swap.
            WebView oldWebView = webView;
            rebuildHandler.reset();
            int retried = retryCount;

            JSONObject initialProps = buildTraceProperties(this);
            Analytics.track("webview_rebuild", initialProps
                    .put("stage", "requested")
                    .put("reason", reason)
                    .put("target_url", targetUrl)
                    .put("old_webview_hash", System.identityHashCode(oldWebView))
                    .put("old_url", oldWebView.getUrl() == null ? "" : oldWebView.getUrl())
                    .put("old_original_url", oldWebView.getOriginalUrl() == null ? "" : oldWebView.getOriginalUrl())
                    .put("old_progress", oldWebView.getProgress())
                    .put("retry_count", retried));

            // Cleared before createWebView starts loading, so callbacks from the new view are not
            // judged by the old load's flags.
            loadController.committed = false;
            loadController.started = false;
            loadCommitted = false;
            navigationBlocked = false;

            Log.i("webTrace", "rebuildWebView reason=" + reason + " oldHash=" + System.identityHashCode(oldWebView) + " target=" + targetUrl);
            AppWebView newWebView = createWebView(targetUrl);
            webView = newWebView;
            JSONObject createProps = buildTraceProperties(this);
            Analytics.track("webview_rebuild",
                    createProps
                            .put("stage", "new_webview_created")
                            .put("reason", reason)
                            .put("target_url", targetUrl)
                            .put("old_webview_hash", System.identityHashCode(oldWebView))
                            .put("new_webview_hash", System.identityHashCode(newWebView))
                            .put("retry_count", retryCount));

            // Compare-and-set loop: a count of 2 becomes 3, and a set that fails because of a
            // concurrent writer retries with the fresh value.
            Integer currentCount;
            do {
                currentCount = _rebuildCount.getValue();
            } while (!_rebuildCount.compareAndSet(currentCount, currentCount + 1));
            BuildersKt.launch(ScopeUtils.createScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new WebViewRebuilder(oldWebView, new Reference0(0, this, WebScreenModel.class, "webTraceProperties", "webTraceProperties()Lorg/json/JSONObject;", 0, 0, 5), reason, targetUrl, new ModelCallback(this, 7), null));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Instance form of buildTraceProperties, bound by the method references in the constructor and
     * in rebuildWebView.
     */
    public final JSONObject webTraceProperties() {
        return buildTraceProperties(this);
    }

    /** Sets the UI state; bits of [mask] keep the old value (see WebScreenState.copy$default). */
    public final void updateState(float progress, boolean loading, LoadStatus status, boolean hasError, int mask) {
        // The caller's mask gets bit 16 added, so customView keeps its old value. Example: mask 1
        // keeps progress and sets loading, status and error; mask 12 keeps status and error and
        // sets progress and loading.
        WebScreenState current;
        do {
            current = _state.getValue();
        } while (!_state.compareAndSet(current, WebScreenState.copy$default(current, progress, loading, status, hasError, null, mask | 16)));
    }

    /**
     * Mask 1 leaves progress unchanged, turns loading on, sets status DOMAIN_SWITCHING and clears
     * the error.
     */
    public final void showDomainSwitchLoading() {
        Log.i("webTrace", "showDomainSwitchLoading url=" + trackUrl);
        updateState(0f, true, LoadStatus.DOMAIN_SWITCHING, false, 1);
    }

    /**
     * Same state change as showNetworkError, but it schedules no retry.
     */
    public final void showUnknownLoadError() {
        Log.i("webTrace", "showUnknownLoadError url=" + trackUrl);
        updateState(0f, false, LoadStatus.ERROR, true, 1);
    }

    /**
     * Besides the error state, asks the rebuild coordinator for a retry tagged network_error.
     */
    public final void showNetworkError() {
        Log.i("webTrace", "showNetworkError url=" + trackUrl);
        updateState(0f, false, LoadStatus.NETWORK_ERROR, true, 1);
        rebuildHandler.scheduleRetry("network_error");
    }

    /** Loads [url] in the current WebView as a new page trace. */
    public final void loadFallbackUrl(String url) {
        // Unlike rebuildWebView, this keeps the same WebView instance. Only the controller's start
        // and commit flags are cleared, and mask 0 sets all four fields, giving progress 0,
        // loading on, LOADING and no error.
        Log.i("webTrace", "loadFallbackUrl url=" + url);
        loadController.committed = false;
        loadController.started = false;
        updateState(0f, true, LoadStatus.LOADING, false, 0);
        // The result of prepareUrl becomes trackUrl and is what loads.
        trackUrl = pageTracker.prepareUrl(url);
        webView.loadUrl(trackUrl);
    }

    /** After a domain switch: a new WebView for the current page on [domain]. */
    public final void rebuildForDomainSwitch(String domain) {
        String current = trackUrl.length() == 0 ? initialUrl : trackUrl;
        android.net.Uri uri = android.net.Uri.parse(current);
        String target = uri.getHost() == null ? "https://" + domain + "/" : uri.buildUpon().authority(domain).build().toString();
        rebuildWebView(target, "domain_switch");
    }

    /** A blank or broken start page is reloaded once in a new WebView (the URL carries _wr=1). */
    public final void onSilentRebuildRequested(String url) {
        // The reason silent_rebuild tags the webview_rebuild events of this path.
        rebuildWebView(url, "silent_rebuild");
    }

    /**
     * Records a webview_white_screen event with the URL and reason, then shows the generic error
     * without scheduling a retry.
     */
    public final void onWhiteScreenErrorRequested(String url, String reason) {
        try {
            Analytics.track("webview_white_screen", webTraceProperties().put("url", url).put("reason", reason));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        showUnknownLoadError();
    }

    /**
     * Marks the controller started, takes the reported URL as trackUrl and enters LOADING; mask 1
     * keeps the current progress. Then it starts the loading-page timer.
     */
    public final void onWebPageStarted(WebView view, String url) {
        loadController.started = true;
        trackUrl = url;
        updateState(0f, true, LoadStatus.LOADING, false, 1);
        trackLoadingPageView(true);
    }

    /**
     * The state is read before the update. If an error is already set, its status and error flag
     * stay; otherwise status becomes SUCCESS. In both cases progress becomes 1 and loading turns
     * off. Only a finish without an error resets retryCount and passes the URL to
     * WebEntryState.loadUrlInScope.
     */
    public final void onWebPageFinished(WebView view, String url) {
        WebScreenState current = _state.getValue();
        updateState(1f, false, current.hasError ? current.status : LoadStatus.SUCCESS, current.hasError, 0);
        trackLoadingPageView(false);
        if (!current.hasError) {
            retryCount = 0;
            WebEntryState.loadUrlInScope(ScopeUtils.createScope(this), url);
        }
    }

    public final void onWebPageCommitVisible(WebView view, String url) {
        // Sets both the controller's flag and this model's flag; rebuildWebView clears both.
        loadController.committed = true;
        loadCommitted = true;
    }

    /** A main-frame load error: the domain failover decides (switch domain, or the error state). */
    public final void onMainFrameLoadError(String failingUrl, int errorCode, String description) {
        Log.i("webTrace", "onMainFrameLoadError url=" + failingUrl + " code=" + errorCode + " desc=" + description);
        try {
            // A null description is recorded as an empty string; what happens next is left to the
            // error handler.
            Analytics.track("webview_load_error", webTraceProperties().put("url", failingUrl).put("error_code", errorCode)
                    .put("description", description != null ? description : ""));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        domainSwitcher.handleLoadError(errorCode, failingUrl);
    }

    /**
     * Any main-frame HTTP error status is shown as a network error, which also schedules a retry.
     */
    public final void onMainFrameHttpError(String failingUrl, int statusCode) {
        try {
            Analytics.track("webview_http_error", webTraceProperties().put("url", failingUrl).put("status_code", statusCode));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        showNetworkError();
    }

    public final void onWebSslError(String failingUrl, Integer primaryError) {
        try {
            Analytics.track("webview_ssl_error", webTraceProperties().put("url", failingUrl).put("primary_error", primaryError != null ? primaryError : -1));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        // The load controller gets the first chance to recover through a silent rebuild; the
        // network error shows only when it declines. A null primaryError is sent as -1 in the
        // event but appears as null in the reason text.
        if (!loadController.trySilentRebuild(failingUrl, "ssl_error:" + primaryError)) {
            showNetworkError();
        }
    }

    public final void onWebRenderProcessGone(WebView view, Boolean didCrash, Integer priority, boolean isCurrentWebView) {
        // Stores the elapsed-realtime milliseconds as a string under web_last_renderer_gone_at,
        // before tracking, so the value is saved even if tracking throws.
        AppGlobals.store.putString("web_last_renderer_gone_at", String.valueOf(SystemClock.elapsedRealtime()));
        try {
            Analytics.track("webview_render_process_gone", webTraceProperties().put("did_crash", didCrash != null ? didCrash : false)
                    .put("priority", priority != null ? priority : -1).put("is_current", isCurrentWebView));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        // The current view is replaced by a rebuild at trackUrl, or at initialUrl when trackUrl is
        // empty; any other view is only destroyed.
        if (isCurrentWebView) {
            rebuildWebView(trackUrl.length() == 0 ? initialUrl : trackUrl, "render_process_gone");
        } else if (view != null) {
            view.destroy();
        }
    }

    public final void onWebProgressChanged(int newProgress) {
        // Example: 45 gives progress 0.45 with loading on, and 100 gives 1.0 with loading off.
        // Mask 12 keeps status and error, so the null status is not applied.
        updateState(newProgress / 100f, newProgress < 100, null, false, 12);
    }

    public final void onShowFullScreenCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Stores the callback for hideFullScreenCustomView; mask 15 then sets only customView to
        // the given view.
        customViewCallback = callback;
        WebScreenState current;
        do {
            current = _state.getValue();
        } while (!_state.compareAndSet(current, WebScreenState.copy$default(current, 0f, false, null, false, view, 15)));
    }

    public final void onHideFullScreenCustomView() {
        // Passes false, so the held callback is cleared without being invoked.
        hideFullScreenCustomView(false);
    }

    public final void bindFileChooser(FileChooserHandler handler) {
        // Replaces the handler given to the constructor.
        fileChooser = handler;
    }

    /** The start URL the main view model asks for: it loads here when this is the top entry screen. */
    public final void navigateTo(String url, Navigator navigator, ScreenContent screen, MainViewModel viewModel) {
        // Runs the effect's body directly on the caller's thread with Unit as its argument,
        // passing the URL wrapped in a snapshot state.
        new StartupLinkEffect(routeMapper, navigator, screen, this, viewModel, new SnapshotMutableStateImpl(url), null)
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** A link published to the running screen (a new intent): its target URL loads here. */
    public final void onInternalNavigate(StartupLink link, RouteMapper routeMapper) {
        // Handled once: a screen pushed later does not load it again.
        StartupLinkKeys.pendingLink.compareAndSet(link, null);
        // Uses the mapper passed in, not the field. The raw target URL is what loads; the
        // normalized form is used only for the comparison.
        RouteResolution resolution = routeMapper.normalizeRoute(link.getRoute(), false);
        String target = ListUtils.normalizeUrl(resolution.targetUrl);
        String current = webView.getUrl();
        Log.i("webTrace", "onInternalNavigate id=" + link.getId() + " route=" + link.getRoute() + " target=" + target + " current=" + current);
        // When the normalized current URL already equals the target, nothing reloads.
        if (current != null && ListUtils.normalizeUrl(current).equals(target)) {
            return;
        }
        // Closes any full-screen view and resets the rebuild coordinator, then loads in the
        // existing WebView.
        hideFullScreenCustomView(true);
        rebuildHandler.reset();
        loadFallbackUrl(resolution.targetUrl);
        // Records trackUrl as loadFallbackUrl set it, which is the URL prepared by the page
        // tracker.
        BridgeTracker.record(trackUrl);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked at runtime, so the original exception is thrown
        // as it is. Callers write throw sneakyThrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }

}
