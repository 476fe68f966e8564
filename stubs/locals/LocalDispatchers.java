// Stand-in for material3's LocalTextStyle (made in BrushSurface).
package locals;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LocalDispatchers {
    public static final ProvidableCompositionLocal DISPATCHERS = app.ui.BrushSurface.defaultTheme;
}
