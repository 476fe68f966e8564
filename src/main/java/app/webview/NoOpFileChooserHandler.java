/*
 * Answers every file-chooser request by passing null to the callback, which closes it with no file
 * chosen, and reports the request as handled.
 */
package app.webview;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public final class NoOpFileChooserHandler implements FileChooserHandler {
    @Override
    public final boolean handleFileChooser(ValueCallback filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        filePathCallback.onReceiveValue(null);
        return true;
    }
}
