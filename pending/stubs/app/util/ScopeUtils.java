// Stand-in for Voyager's ScreenModel.screenModelScope: one main-thread scope per model, kept in ScreenModelStore's dependencies and cancelled when its screen is disposed.
package app.util;

import java.util.Map;

import app.screens.DisposeAction;
import app.screens.ScreenCleanup;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static CoroutineScope createScope(Object model) {
        // the model's key, or while the model is being built, the key it is being built under
        Object modelKey = ScreenCleanup.noopCallback.getValue();
        for (Map.Entry<Object, Object> entry : ScreenCleanup.screenCache.entries.entrySet()) {
            if (entry.getValue() == model) {
                modelKey = entry.getKey();
            }
        }
        String key = (modelKey != null ? modelKey : "standalone") + ":ScreenModelCoroutineScope";
        synchronized (ScreenCleanup.dialogCache) {
            Pair pair = (Pair) ScreenCleanup.dialogCache.get(key);
            if (pair == null) {
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                        Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null)));
                pair = new Pair(scope, DisposeAction.closeScope);
                ScreenCleanup.dialogCache.put(key, pair);
            }
            return (CoroutineScope) pair.getFirst();
        }
    }
}
