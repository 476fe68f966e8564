// Stand-in for Compose animation-core's Transition.DeferredAnimation.
package tracking;

public final class SessionEntry extends app.observers.StateHolder {
}
