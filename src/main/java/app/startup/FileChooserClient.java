/*
 * Opens a system picker when the WebView asks for files. The WebView callback is stored on the
 * main activity, where the activity-result handler later answers it. A callback still waiting from
 * an earlier request is first answered with null and then replaced. Building the intent and
 * launching it are each wrapped so that a thrown error becomes a failed result instead of
 * escaping. After either failure the stored callback is answered with null and cleared.
 */
package app.startup;

import android.content.Intent;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.webview.FileChooserHandler;

import com.welvitra.dynamicdisk.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FileChooserClient implements FileChooserHandler {
    public final MainActivity activity;

    public FileChooserClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Any failure cancels the pending callback, but the request still counts as handled.
    @Override
    public final boolean handleFileChooser(ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intrinsics.checkNotNullParameter(valueCallback, "filePathCallback");
        Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
        MainActivity mainActivity = this.activity;
        // Answering the old callback with null cancels that earlier request before its slot is
        // overwritten, so it is not left waiting with no answer.
        ValueCallback previousCallback = mainActivity.filePathCallback;
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        mainActivity.filePathCallback = valueCallback;
        Object intentResult;
        try {
            Intent intent = fileChooserParams.createIntent();
            intentResult = intent;
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream. The
            // read flag lets the returned URIs be read.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Multiple selection is asked for only when the page requested MODE_OPEN_MULTIPLE.
            if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        } catch (Throwable error) {
            intentResult = g.a_2.r(error);
        }
        // intentError is meant to be non-null only when the try block above failed; otherwise
        // intentResult holds the Intent.
        Throwable intentError = core.ResultUtils.exceptionOrNull(intentResult);
        if (intentError == null) {
            Intent intent = (Intent) intentResult;
            Object launchResult;
            try {
                mainActivity.filePickerLauncher.h(intent);
                launchResult = Boolean.TRUE;
            } catch (Throwable error) {
                launchResult = g.a_2.r(error);
            }
            Throwable launchError = core.ResultUtils.exceptionOrNull(launchResult);
            if (launchError != null) {
                Log.w("WebFileChooser", "launch file chooser failed", launchError);
                ValueCallback pendingCallback = mainActivity.filePathCallback;
                if (pendingCallback != null) {
                    pendingCallback.onReceiveValue(null);
                }
                mainActivity.filePathCallback = null;
                // Returning true tells WebView the request was handled. That matches the code,
                // because the callback has already been answered with null just above.
                launchResult = Boolean.TRUE;
            }
            return ((Boolean) launchResult).booleanValue();
        }
        Log.w("WebFileChooser", "create file chooser intent failed", intentError);
        ValueCallback pendingCallback = mainActivity.filePathCallback;
        if (pendingCallback != null) {
            pendingCallback.onReceiveValue(null);
        }
        mainActivity.filePathCallback = null;
        return true;
    }
}
