/*
 * Runs one of two deferred jobs, chosen by the constructor used. Mode 0 is a startup blank-page
 * guard for a WebViewController, and mode 1 settles a result for a key held in a registry. The
 * guard compares the generation captured at construction with the controller's current generation,
 * so a task posted before the controller moved on does nothing. It also stops if the page has
 * started, committed, shown an error or already been auto-recovered. Only when none of these
 * applies does it run a page-state script in the WebView and pass the answer to an adapter built
 * over the controller.
 */
package app.webview;

import app.action.PostAction;
import app.measurement.SynchronousResult;

import app.text.FunctionAdapter;
import J3.d_2;
import r4.c_2;

import android.util.Log;
import android.webkit.WebView;

import b.j_2;

public final class BlankRecoveryTask implements Runnable {
    /**
     * Holds the WebViewController in mode 0 or the registry in mode 1. run casts it according to
     * mode, so the value and the mode must stay paired.
     */
    public final java.lang.Object target;
    /**
     * In mode 0 this is a snapshot of the controller's generation; in mode 1 it is the index used
     * to look up the key.
     */
    public final int generation;
    public final int mode;

    public BlankRecoveryTask(int generation, WebViewController webViewController) {
        this.mode = 0;
        this.generation = generation;
        this.target = webViewController;
    }

    public BlankRecoveryTask(j_2 registry, int generation, SynchronousResult result) {
        this.mode = 1;
        this.target = registry;
        this.generation = generation;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                WebViewController webViewController = (WebViewController) this.target;
                int currentGeneration = webViewController.generation;
                int scheduledGeneration = this.generation;
                // A mismatch means the controller's generation changed after this task was posted,
                // so the stale guard cancels itself.
                if (scheduledGeneration != currentGeneration) {
                    android.util.Log.i("webTrace", "startupBlankGuard postCancel reason=invalidated generation=" + scheduledGeneration + " currentGeneration=" + currentGeneration);
                    return;
                }
                boolean settled = true;
                // These are the same four conditions as WebViewController.access$isSettled, and
                // any one of them being true leaves the guard nothing to do. errorState must hold
                // a non-null Boolean because it is unboxed here.
                if (!webViewController.started && !webViewController.committed && !((java.lang.Boolean) webViewController.errorState.get()).booleanValue() && !webViewController.autoRecovered) {
                    settled = false;
                }
                if (settled) {
                    boolean started = webViewController.started;
                    boolean committed = webViewController.committed;
                    Object error = webViewController.errorState.get();
                    boolean autoRecovered = webViewController.autoRecovered;
                    android.util.Log.i("webTrace", "startupBlankGuard postCancel started=" + started + " committed=" + committed + " error=" + error + " autoRecovered=" + autoRecovered);
                    return;
                }
                android.webkit.WebView webView = webViewController.webViewHolder.owner.webView;
                webViewController.logger.log("startupBlankGuard", webView, "entrySource=" + webViewController.entry.entrySource + " processAgeMs=" + webViewController.entry.sinceAppStartMs + " lastTopUrl=" + webViewController.entry.lastTopUrl);
                // Reports the page's location, ready state and body size to detect a blank page.
                java.lang.String pageStateScript = PostAction.STATE_PROBE;
                kotlin.jvm.functions.Function1 functionAdapter = new FunctionAdapter(15, webViewController);
                // The script's result string arrives asynchronously through the adapter, after run
                // has already returned.
                webView.evaluateJavascript(pageStateScript, functionAdapter::invoke);
                return;
            }
            default: {
                j_2 registry = (j_2) this.target;
                java.lang.Boolean bool = java.lang.Boolean.TRUE;
                // If there is no key for this index, nothing is waiting and the task ends
                // silently.
                java.lang.String key = (java.lang.String) registry.a.get(this.generation);
                if (key != null) {
                    f.c_2 callbackEntry = (f.c_2) registry.e.get(key);
                    // Without a callback, the key is dropped from g_3 and TRUE is stored in f
                    // under it. With a callback, the callback receives TRUE only if removing the
                    // key from d returns true, so a repeated run for the same key does not deliver
                    // again unless the key is added back.
                    if ((callbackEntry != null ? callbackEntry.a : null) == null) {
                        registry.g_3.remove(key);
                        registry.f.put(key, bool);
                    } else {
                        d_2 callback = callbackEntry.a;
                        if (registry.d.remove(key)) {
                            callback.onResult(bool);
                        }
                    }
                }
                return;
            }
        }
    }
}
