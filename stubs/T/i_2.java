// Stand-in for Compose's Modifier.Companion (obfuscated as T.i_2): a = the empty Modifier.
package T;

public final class i_2 {
    public static final l_2 a = androidx.compose.ui.Modifier.Companion;
}
