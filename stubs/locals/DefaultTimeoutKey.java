// Stand-in for material3's LocalContentColor (default Black).
package locals;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class DefaultTimeoutKey {
    public static final ProvidableCompositionLocal DEFAULT =
            new ProvidableCompositionLocal(() -> new durations.Durations(androidx.compose.ui.graphics.Color.Companion.getBlack().getValue()));
}
