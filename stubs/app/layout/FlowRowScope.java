// Stand-in for foundation-layout's FlowRowScope.
package app.layout;

public interface FlowRowScope extends app.layout.ButtonScope {
}
