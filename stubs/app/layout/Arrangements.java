// Stand-in for a Compose Modifier helper (nothing is laid out: the modifier is returned).
package app.layout;

import androidx.compose.ui.Modifier;

public final class Arrangements {
    public static final Modifier DEFAULT = Modifier.Companion;

    public static Modifier derive(Modifier modifier, int defaults) {
        return modifier;
    }
}
