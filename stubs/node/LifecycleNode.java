// Stand-in for a Modifier.Node capability interface (ScreenNode).
package node;

public interface LifecycleNode {
}
