// Stand-in for material3's ProvideTextStyle(value, content): runs its content with LocalTextStyle merged.
package y;

public final class L_2 {
    public static void a(app.actions.Dispatchers value, kotlin.jvm.functions.Function2 content, C.M_2 composer, int changed) {
        dispatch.Dispatchers merged = ((dispatch.Dispatchers) composer.consume(locals.LocalDispatchers.DISPATCHERS)).merge(value);
        composer.provide(new androidx.compose.runtime.ProvidedValue[]{locals.LocalDispatchers.DISPATCHERS.provides(merged)}, content);
    }
}
