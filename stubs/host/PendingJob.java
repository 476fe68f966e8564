// Stand-in for a job a library host releases on completion (unidentified).
package host;

public class PendingJob {
}
