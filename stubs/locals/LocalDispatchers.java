// Stand-in for material3's LocalTextStyle (made in BrushSurface).
package locals;

public final class LocalDispatchers {
    public static final app.bridge.CompositionLocal DISPATCHERS = new dispatch.TokenRequestMessage(new dispatch.DefaultDispatchers()); // TODO = app.ui.BrushSurface.defaultTheme once it compiles
}
