package app.text;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.webscreen.WebScreenModel;

/** Two-argument callbacks over the web-screen model; kind 14 hands `<input type=file>` to its file chooser. */
public final class FileChooserCallback implements r4.e {
    public final int kind;
    public final WebScreenModel model;

    public FileChooserCallback(int kind, WebScreenModel model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object e(Object callback, Object params) {
        return model.fileChooser.handleFileChooser((ValueCallback) callback, (WebChromeClient.FileChooserParams) params);
    }
}
