// Stand-in for a library transition's pending animation key (unidentified).
package app.observers;

public class PendingKey {
}
