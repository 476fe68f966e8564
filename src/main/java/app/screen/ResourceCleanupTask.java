/*
 * Releases resources tied to a composable's lifetime; tag decides what first and second hold and
 * how run tears them down. Tag 0 cancels a pending verifier challenge and destroys its WebView.
 * Tag 1 prunes screens from a navigator after a stack transition. Tag 2 unregisters a back
 * callback and closes what it holds. Tags 3 to 5 remove an observer, a subscriber or a pending
 * key. Any other tag undoes one counted attachment of window-insets tracking on a view. A
 * throwable from any step leaves run unwrapped.
 */
package app.screen;

import cafe.adriel.voyager.core.stack.SnapshotStateStack;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.DisposableEffectScope;
import backstate.BackCallbackHolder;
import app.layout.WindowInsetsHolder;
import cafe.adriel.voyager.core.screen.Screen;
import app.nav.Navigator;
import app.observers.ObserverHolder;
import app.observers.Observer;
import app.observers.PendingKey;
import app.observers.SessionSnapshot;
import app.observers.SessionState;
import app.observers.StateHolder;
import app.resources.Releasable;
import backnav.BackCallback;
import backhost.BackHandlerState;
import app.startup.TurnstileVerifier;
import app.state.ActiveStates;
import cafe.adriel.voyager.core.stack.StackEvent;
import app.collections.CollectionUtils;
import app.views.ViewStateHelper;
import app.views.ViewTags;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceCleanupTask implements DisposableEffectResult {
    /**
     * Selects the branch of run and fixes the types expected in first and second.
     */
    public final int tag;
    public final Object first;
    public final Object second;

    public ResourceCleanupTask(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            int taskTag = tag;
            int index = 0;
            Object secondValue = second;
            Object firstValue = first;
            switch (taskTag) {
                case 0:
                    {
                        WebView view = (WebView) secondValue;
                        // The error report and the WebView teardown each have their own try block,
                        // so a failed report still lets the view be stopped and destroyed. Caught
                        // failures are turned into a failure result and dropped.
                        try {
                            ((TurnstileVerifier) firstValue).reportError("challenge_cancelled", "Cloudflare Turnstile challenge was cancelled");
                        } catch (Throwable e2) {
                            ResultKt.createFailure(e2);
                        }
                        try {
                            view.stopLoading();
                            view.destroy();
                        } catch (Throwable e2) {
                            ResultKt.createFailure(e2);
                        }
                        return;
                    }
                case 1:
                    {
                        Navigator navigator = (Navigator) firstValue;
                        SnapshotStateStack builder = navigator.builder;
                        Iterable screens = (List) ((State) builder.pages).getValue();
                        // Keys of the screens currently on the stack; a given screen survives only
                        // if its key appears here.
                        ArrayList keep = new ArrayList<>(CollectionUtils.sizeOrDefault(screens));
                        for (Screen screen : (Iterable<Screen>) screens) {
                            keep.add(screen.getKey());
                        }
                        // Pruning happens only while the stack's current event is one of
                        // ActiveStates.STATES. Otherwise nothing is removed and the event is left
                        // unchanged.
                        if (ActiveStates.STATES.contains((StackEvent) ((MutableState) builder.state).getValue())) {
                            // Remove the given screens whose keys are no longer among the current pages
                            Iterable iterable = (List) secondValue;
                            ArrayList removable = new ArrayList<>();
                            for (Object element : iterable) {
                                Object screenObj;
                                Object candidate = screenObj = element;
                                if (!keep.contains(((Screen) screenObj).getKey())) {
                                    removable.add(candidate);
                                }
                            }
                            // Removals are applied only after the scan of the given list ends. For
                            // example, with current page keys A and B and given screens A and C,
                            // only C is removed; the stack event is then set to Idle.
                            int size = removable.size();
                            while (index < size) {
                                Object item = removable.get(index);
                                index++;
                                navigator.removeScreen((Screen) item);
                            }
                            builder.getClass();
                            StackEvent idle = StackEvent.Idle;
                            ((MutableState) builder.state).setValue(idle);
                        }
                        return;
                    }
                case 2:
                    {
                        BackHandlerState state = (BackHandlerState) firstValue;
                        BackCallbackHolder holder = (BackCallbackHolder) secondValue;
                        // With a task group, releasing the handle is all that is done. Without one
                        // a dispatcher must exist; both being null is treated as impossible and
                        // throws IllegalStateException.
                        if (state.taskGroup != null) {
                            holder.handle.release();
                        } else {
                            if (state.dispatcher == null) {
                                throw new IllegalStateException("Unreachable");
                            }
                            BackCallback callback = holder.callback;
                            ArrayList releasables = callback.releasables;
                            CopyOnWriteArrayList closeables = callback.registrations;
                            Iterator iterator = closeables.iterator();
                            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            // Each registration goes to the first branch whose type it matches. An
                            // element matching none of the listed types throws
                            // IllegalArgumentException, which stops the cleanup before the lists
                            // are cleared.
                            while (iterator.hasNext()) {
                                AutoCloseable closeable = (AutoCloseable) iterator.next();
                                if (closeable instanceof AutoCloseable) {
                                    closeable.close();
                                    continue;
                                }
                                if (closeable instanceof ExecutorService) {
                                    ExecutorService service = (ExecutorService) closeable;
                                    // The shared common pool is left running.
                                    if (service == ForkJoinPool.commonPool()) {
                                        continue;
                                    }
                                    boolean terminated = service.isTerminated();
                                    if (!terminated) {
                                        service.shutdown();
                                        int interrupts = 0;
                                        // Waits in one-day slices until the executor reports
                                        // termination. The first interrupt triggers shutdownNow
                                        // once and later interrupts are absorbed; the thread's
                                        // interrupt status is restored after the wait ends.
                                        while (!terminated) {
                                            try {
                                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                            } catch (InterruptedException e) {
                                                if (interrupts == 0) {
                                                    service.shutdownNow();
                                                    interrupts = 1;
                                                }
                                            }
                                        }
                                        if (interrupts != 0) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }
                                    continue;
                                }
                                if (closeable instanceof TypedArray) {
                                    ((TypedArray) closeable).recycle();
                                    continue;
                                }
                                if (closeable instanceof MediaMetadataRetriever) {
                                    ((MediaMetadataRetriever) closeable).release();
                                    continue;
                                }
                                if (!(closeable instanceof MediaDrm)) {
                                    throw new IllegalArgumentException();
                                }
                                ((MediaDrm) closeable).release();
                            }
                            // Registrations are cleared only after every one was closed. Then each
                            // releasable is released by index and that list is cleared too.
                            closeables.clear();
                            int size = releasables.size();
                            while (index < size) {
                                Object item = releasables.get(index);
                                index++;
                                ((Releasable) item).release();
                            }
                            releasables.clear();
                        }
                        return;
                    }
                case 3:
                    {
                        ObserverHolder holder = (ObserverHolder) firstValue;
                        Observer observer = (Observer) secondValue;
                        holder.observers.remove(observer);
                        return;
                    }
                case 4:
                    {
                        SessionState state = (SessionState) firstValue;
                        SessionState other = (SessionState) secondValue;
                        state.subscribers.remove(other);
                        return;
                    }
                case 5:
                    {
                        SessionState state = (SessionState) firstValue;
                        SessionSnapshot value = (SessionSnapshot) ((StateHolder) secondValue).current.getValue();
                        // A null snapshot leaves no pending key to drop.
                        if (value != null) {
                            PendingKey key = value.pendingKey;
                            state.pendingKeys.remove(key);
                        }
                        return;
                    }
                default:
                    {
                        WindowInsetsHolder tracker = (WindowInsetsHolder) firstValue;
                        View view = (View) secondValue;
                        // attachCount works as a reference count. With two attachments, the first
                        // dispose only lowers it to 1; the tags and the attach-state listener are
                        // removed only when it reaches 0.
                        if (--tracker.attachCount == 0) {
                            ViewStateHelper.clearTag(view, null);
                            ViewTags.clearTag(view, null);
                            view.removeOnAttachStateChangeListener(tracker.listener);
                        }
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as one thrown by close, propagate unchanged through a
            // method that declares none.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Builds a tag 0 task; the scope argument is not stored.
     */
    public ResourceCleanupTask(DisposableEffectScope job, TurnstileVerifier verifier, WebView webView) {
        tag = 0;
        first = verifier;
        second = webView;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the original throwable is
        // thrown as is. The RuntimeException return type lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
