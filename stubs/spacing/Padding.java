// Stand-in for foundation-layout's Modifier.padding(horizontal, vertical): nothing is laid out, the modifier is returned.
package spacing;

import androidx.compose.ui.Modifier;

public final class Padding {
    public static Modifier of(Modifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }
}
