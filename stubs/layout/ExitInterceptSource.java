// Stand-in for Compose's Modifier.layout(measure) (misnamed): nothing is measured, the empty modifier is returned.
package layout;

import androidx.compose.ui.Modifier;

public final class ExitInterceptSource {
    public static Modifier wrap(Object measure) {
        return Modifier.Companion;
    }
}
