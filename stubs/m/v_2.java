// Stand-in for Compose animation-core's AnimationSpec of an InfiniteTransition child.
package m;

public class v_2 {
}
