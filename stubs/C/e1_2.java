// Stand-in for Compose's State (obfuscated as C.e1_2).
package C;

public interface e1_2<T> extends androidx.compose.runtime.State<T> {
}
