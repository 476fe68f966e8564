// Stand-in for Compose animation's AnimatedVisibilityScope.
package app.compose;

public interface AnimatedScope {
}
