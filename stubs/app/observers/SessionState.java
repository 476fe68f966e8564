// Stand-in for Compose animation-core's Transition as the effects see it (subscribers = child transitions, pendingKeys = animations).
package app.observers;

public class SessionState {
    public final java.util.List subscribers = new java.util.ArrayList();
    public final java.util.List pendingKeys = new java.util.ArrayList();
}
