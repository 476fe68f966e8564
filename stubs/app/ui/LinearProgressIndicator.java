// Stand-in for material3's LinearProgressIndicator (nothing is drawn).
package app.ui;

import androidx.compose.ui.Modifier;

public final class LinearProgressIndicator {
    public static void render(Object progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, app.bridge.Composer composer, int changed) {
    }
}
