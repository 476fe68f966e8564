/*
 * Three single-argument cleanup actions in one Lambda class, chosen by kind and shared as the
 * static instances at the end. Kind 0 cancels a coroutine scope; kind 1 tears down the
 * WebScreenModel cached under a key; any other kind runs the callback stored for a key in the
 * dialog cache. Both keyed actions remove the key even when no entry was found.
 */
package app.screens;

import kotlin.Pair;
import kotlin.Unit;
import app.cache.ThreadSafeMap;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Coroutines;
import app.functions.BridgeEventHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.webscreen.WebScreenModel;

public final class DisposeAction extends Lambda implements BridgeEventHandler {
    public final int kind;

    public DisposeAction(int arity, int kind) { super(arity); this.kind = kind; }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineScope it = (CoroutineScope) obj;
                Intrinsics.checkNotNullParameter(it, "scope");
                Coroutines.cancel(it, null);
                return Unit.INSTANCE;
            }
            case 1: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                ThreadSafeMap cache = ScreenCleanup.screenCache;
                WebScreenModel model = (WebScreenModel) cache.entries.get(key);
                if (model != null) {
                    // The full-screen view, rebuild handler and pending job are shut down before
                    // webView.destroy(), which is the last step.
                    model.hideFullScreenCustomView(true);
                    model.rebuildHandler.cancel();
                    Job pendingJob = model.bridgeDelegate.pendingJob;
                    if (pendingJob != null) {
                        pendingJob.cancel(null);
                    }
                    model.webView.destroy();
                }
                cache.remove(key);
                return Unit.INSTANCE;
            }
            // Kind 2, and any kind other than 0 or 1, lands here.
            default: {
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                ThreadSafeMap cache = ScreenCleanup.dialogCache;
                // Each value is a Pair whose first element is passed to the handler held in its
                // second.
                Pair pair = (Pair) cache.entries.get(key);
                if (pair != null) {
                    Object value = pair.getFirst();
                    ((BridgeEventHandler) pair.getSecond()).invoke(value);
                }
                cache.remove(key);
                return Unit.INSTANCE;
            }
        }
    }

    public static final DisposeAction closeScope = new DisposeAction(1, 0);
    public static final DisposeAction removeFromCache = new DisposeAction(1, 1);
    public static final DisposeAction destroyFromRegistry = new DisposeAction(1, 2);
}
