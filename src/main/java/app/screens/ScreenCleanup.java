/*
 * Cleans up per-screen state when a screen is destroyed: in each of the two shared caches, every
 * key accepted by a KeyPrefixFilter built from the screen's key gets the matching DisposeAction.
 * forEachMatchingKey iterates a copy made by MapsKt.toMap, so the actions can remove keys from the
 * live cache during the loop.
 */
package app.screens;

import app.cache.ThreadSafeMap;
import app.client.KeyPrefixFilter;
import kotlin.collections.MapsKt;
import app.functions.BridgeEventHandler;
import app.navigation.ScreenLifecycleObserver;
import cafe.adriel.voyager.core.screen.Screen;
import kotlin.jvm.internal.Intrinsics;
import app.sequences.FilteredSequence;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.text.IterableSequence;

import java.util.Iterator;
import java.util.Map;

public final class ScreenCleanup implements ScreenLifecycleObserver {
    public static final ScreenCleanup INSTANCE = new ScreenCleanup();
    /**
     * Values are WebScreenModel instances, as DisposeAction.removeFromCache reads them.
     */
    public static final ThreadSafeMap screenCache = new ThreadSafeMap();
    /**
     * Values are Pairs of an argument and the BridgeEventHandler run with it on removal.
     */
    public static final ThreadSafeMap dialogCache = new ThreadSafeMap();
    public static final MutableStateFlow noopCallback = StateFlowKt.MutableStateFlow(null);

    public static void forEachMatchingKey(Map map, String screenKey, BridgeEventHandler action) {
        Iterable iterable = MapsKt.toMap(map).entrySet();
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        IterableSequence source = new IterableSequence(1, iterable);
        KeyPrefixFilter keyFilter = new KeyPrefixFilter(screenKey, 1);
        Iterator it = new FilteredSequence(source, keyFilter, 0).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Intrinsics.checkNotNullParameter(entry, "it");
            action.invoke((String) entry.getKey());
        }
    }

    @Override
    public final void onScreenDestroyed(Screen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        String key = screen.getKey();
        // Screen entries are torn down before any dialog callbacks run.
        forEachMatchingKey(screenCache, key, DisposeAction.removeFromCache);
        forEachMatchingKey(dialogCache, key, DisposeAction.destroyFromRegistry);
    }
}
