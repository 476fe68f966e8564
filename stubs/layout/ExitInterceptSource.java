// Stand-in for Compose's Modifier.layout(measure) (misnamed): nothing is measured, the empty modifier is returned.
package layout;

public final class ExitInterceptSource {
    public static ui.Modifier wrap(Object measure) {
        return (ui.Modifier) androidx.compose.ui.Modifier.Companion;
    }
}
