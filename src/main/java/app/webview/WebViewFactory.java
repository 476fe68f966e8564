package app.webview;

import android.content.Context;

/** What WebScreenModel.createWebView needs to build a WebView. */
public final class WebViewFactory {
    public final Context context;
    public final Object appNavigator;
    public final Object pendingQueue;
    public final Object stateHolder;
    public final Object webViewClientProvider;
    public final Object webChromeClientProvider;
    public final Object pageTracker;
    public final Object entryState;
    public final Object traceProperties;

    public WebViewFactory(Context context, Object appNavigator, Object pendingQueue, Object stateHolder,
            Object webViewClientProvider, Object webChromeClientProvider, Object pageTracker, Object entryState,
            Object traceProperties) {
        this.context = context;
        this.appNavigator = appNavigator;
        this.pendingQueue = pendingQueue;
        this.stateHolder = stateHolder;
        this.webViewClientProvider = webViewClientProvider;
        this.webChromeClientProvider = webChromeClientProvider;
        this.pageTracker = pageTracker;
        this.entryState = entryState;
        this.traceProperties = traceProperties;
    }
}
