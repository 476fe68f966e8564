// Stand-in for Compose's CompositionContext.
package androidx.compose.runtime;

public abstract class CompositionContext {
}
