// Stand-in for Compose's CompositionLocalProvider(values, content) under a readable name.
package app.bridge;

public final class CompositionLocals {
    public static void provide(androidx.compose.runtime.ProvidedValue[] values, kotlin.jvm.functions.Function2 content, Composer composer, int flags) {
        composer.provide(values, content);
    }
}
