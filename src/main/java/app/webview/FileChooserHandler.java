/*
 * Contract for answering a WebView file-chooser request, given its result callback and its chooser
 * parameters.
 */
package app.webview;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public interface FileChooserHandler {
    boolean handleFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
