// Stand-in for a library transition's deferred animation data (pendingKey; unidentified).
package app.observers;

public class SessionSnapshot {
    public PendingKey pendingKey;
}
