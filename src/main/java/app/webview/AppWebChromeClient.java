/*
 * Forwards WebView chrome events to the lambdas in a WebChromeClientCallbacks bundle, and logs
 * popup-window and file-chooser requests to Logcat and to the bundle's snapshot logger. Progress
 * changes, custom-view show and hide, and file-chooser requests are delegated to the callbacks.
 * Window creation is only logged and is then left to the default WebChromeClient behaviour.
 */
package app.webview;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AppWebChromeClient extends WebChromeClient {
    public final WebChromeClientCallbacks callbacks;

    public AppWebChromeClient(WebChromeClientCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        callbacks.onProgressChanged.f(newProgress);
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView.HitTestResult hit = view.getHitTestResult();
        // getExtra can return null, so it is replaced with an empty string before it goes into the
        // log text.
        String extra = hit.getExtra();
        if (extra == null) {
            extra = "";
        }
        Log.i("onCreateWindow", "url=" + extra + " isDialog=" + isDialog + " isUserGesture=" + isUserGesture
                + " current=" + view.getUrl() + " original=" + view.getOriginalUrl());
        callbacks.logSnapshot.log("onCreateWindow", view, "hitTestType=" + hit.getType() + " hitUrl=" + extra);
        // Returning the superclass result leaves the popup to WebChromeClient's default, which
        // creates no new window.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A null view cannot be shown, but the callback is still told the view is hidden, so the
        // WebView is not left expecting a custom view.
        if (view == null) {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            return;
        }
        Log.i("webTrace", "onShowCustomView hash=" + System.identityHashCode(view));
        callbacks.onShowCustomView.show(view, callback);
    }

    @Override
    public final void onHideCustomView() {
        Log.i("webTrace", "onHideCustomView");
        callbacks.onHideCustomView.run();
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // The accept types are formatted through f4.m_2.f0 with 63, and the same mode, accept and
        // capture details are written both to Logcat and to the snapshot logger.
        Log.i("webTrace", "onShowFileChooser mode=" + fileChooserParams.getMode() + " accept="
                + f4.m_2.f0(63, fileChooserParams.getAcceptTypes()) + " capture="
                + fileChooserParams.isCaptureEnabled());
        callbacks.logSnapshot.log("onShowFileChooser", view, "mode=" + fileChooserParams.getMode()
                + " accept=" + f4.m_2.f0(63, fileChooserParams.getAcceptTypes()) + " capture="
                + fileChooserParams.isCaptureEnabled());
        // The callback's result is cast to Boolean, so it must return a non-null Boolean.
        // Returning true tells the WebView that filePathCallback will be answered.
        return (Boolean) callbacks.onShowFileChooser.e(filePathCallback, fileChooserParams);
    }
}
