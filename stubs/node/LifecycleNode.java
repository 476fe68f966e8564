// Stand-in for TODO
package node;

public interface LifecycleNode {
}
