// Stand-in for Compose's LayoutModifierKt (wrap = Modifier.layout(measure)): nothing is measured, the empty modifier is returned.
package layout;

import androidx.compose.ui.Modifier;

public final class LayoutModifierKt {
    public static Modifier wrap(Object measure) {
        return Modifier.Companion;
    }
}
