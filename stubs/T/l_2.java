// Stand-in for Compose's Modifier (obfuscated as T.l_2).
package T;

public interface l_2 extends androidx.compose.ui.Modifier {
}
