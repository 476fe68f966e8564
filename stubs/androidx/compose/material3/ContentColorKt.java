// Stand-in for material3's LocalContentColor (default Black).
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class ContentColorKt {
    private static final ProvidableCompositionLocal LocalContentColor =
            new ProvidableCompositionLocal(() -> Color.Companion.getBlack());

    public static ProvidableCompositionLocal getLocalContentColor() {
        return LocalContentColor;
    }
}
