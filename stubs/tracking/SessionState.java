// Stand-in for Compose animation-core's Transition (items = child transitions = subscribers).
package tracking;

public final class SessionState extends app.observers.SessionState {
    public final java.util.List items = subscribers;
}
