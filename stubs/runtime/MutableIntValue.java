// Stand-in for Compose's MutableIntState under a readable name.
package runtime;

public interface MutableIntValue extends app.bridge.IntStateHolder {
}
