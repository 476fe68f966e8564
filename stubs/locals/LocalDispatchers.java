// Stand-in for material3's LocalTextStyle (made in BrushSurface).
package locals;

public final class LocalDispatchers {
    public static final app.bridge.CompositionLocal DISPATCHERS = app.ui.BrushSurface.defaultTheme;
}
