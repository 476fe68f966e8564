// Stand-in for a task a library host releases on completion (unidentified).
package host;

public class PendingTask {
}
