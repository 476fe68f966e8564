// Stand-in for Compose's MutableState (obfuscated as C.j0_2).
package C;

public interface j0_2<T> extends androidx.compose.runtime.MutableState<T>, e1_2<T> {
}
