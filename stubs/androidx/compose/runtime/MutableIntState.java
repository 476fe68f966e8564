// Stand-in for Compose's MutableIntState (mutableIntStateOf).
package androidx.compose.runtime;

public interface MutableIntState extends MutableState<Integer> {
}
