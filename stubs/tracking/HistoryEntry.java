// Stand-in for an observer registered by a library DisposableEffect (unidentified, compile-only).
package tracking;

public final class HistoryEntry extends app.observers.Observer {
}
