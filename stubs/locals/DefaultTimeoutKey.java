// Stand-in for material3's LocalContentColor (default Black).
package locals;

public final class DefaultTimeoutKey {
    public static final app.bridge.CompositionLocal DEFAULT =
            new app.bridge.CompositionLocal(() -> new durations.Durations(androidx.compose.ui.graphics.Color.Companion.getBlack().getValue()));
}
