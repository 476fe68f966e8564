// Stand-in for Compose's CompositionLocalKt.CompositionLocalProvider(values, content).
package androidx.compose.runtime;

public final class CompositionLocalKt {
    public static void CompositionLocalProvider(ProvidedValue[] values, kotlin.jvm.functions.Function2 content, app.bridge.Composer composer, int flags) {
        composer.provide(values, content);
    }
}
