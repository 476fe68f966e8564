// Stand-in for material3's ProvideTextStyle(value, content): runs its content with LocalTextStyle merged.
package y;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.text.TextStyle;

public final class L_2 {
    public static void a(TextStyle value, kotlin.jvm.functions.Function2 content, C.M_2 composer, int changed) {
        TextStyle merged = ((TextStyle) composer.consume(TextKt.getLocalTextStyle())).merge(value);
        composer.provide(new ProvidedValue[]{TextKt.getLocalTextStyle().provides(merged)}, content);
    }
}
