// Stand-in for material3's LocalTextStyle (the local itself is made in BrushSurface).
package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TextKt {
    public static ProvidableCompositionLocal getLocalTextStyle() {
        return app.ui.BrushSurface.defaultTheme;
    }
}
