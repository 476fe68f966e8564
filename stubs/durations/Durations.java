// Stand-in for Compose's Color boxed (misnamed durations.Durations).
package durations;

public final class Durations extends androidx.compose.ui.graphics.Color {
    public Durations(long value) {
        super(value);
    }
}
