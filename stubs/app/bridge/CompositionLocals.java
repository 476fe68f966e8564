// Stand-in for Compose's CompositionLocalProvider(values, content) and updateChangedFlags under readable names.
package app.bridge;

public final class CompositionLocals {
    public static void provide(androidx.compose.runtime.ProvidedValue[] values, kotlin.jvm.functions.Function2 content, Composer composer, int flags) {
        composer.provide(values, content);
    }

    public static int updateChangedFlags(int flags) {
        return C.k_2.x(flags);
    }
}
