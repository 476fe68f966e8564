// Stand-in for a Compose Modifier helper (nothing is laid out: the modifier is returned).
package app.layout;

public final class Arrangements {
    public static final ui.Modifier DEFAULT = androidx.compose.ui.Modifier.Companion;

    public static ui.Modifier derive(ui.Modifier modifier, int defaults) {
        return modifier;
    }
}
