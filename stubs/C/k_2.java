// Stand-in for Compose runtime helpers merged by R8 (obfuscated as C.k_2): LaunchedEffect, CompositionLocalProvider,
// Updater.set/init (no layout nodes here) and updateChangedFlags.
package C;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

public final class k_2 {
    /** LaunchedEffect(key, block) */
    public static void e(M_2 composer, Object key, Function2 block) {
        ComposablesKt.LaunchedEffect(key, block);
    }

    /** CompositionLocalProvider(values, content) */
    public static void b(ProvidedValue[] values, Function2 content, M_2 composer, int flags) {
        composer.provide(values, content);
    }

    /** Updater.set(value, setter) on the current node */
    public static void w(M_2 composer, Object value, Object setter) {
    }

    /** Updater.init/reconcile on the current node */
    public static void t(M_2 composer, Object block) {
    }

    /** updateChangedFlags: nothing is skipped, so the flags pass unchanged. */
    public static int x(int flags) {
        return flags;
    }
}
