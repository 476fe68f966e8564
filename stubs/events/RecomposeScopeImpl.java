// Stand-in for Compose's RecomposeScopeImpl as kept in the observer registry.
package events;

public class RecomposeScopeImpl {
}
