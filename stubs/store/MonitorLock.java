// Stand-in for Compose ui-text's SynchronizedObject (a plain lock).
package store;

public class MonitorLock {
}
