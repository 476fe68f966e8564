// Stand-in for Compose ui-text's SynchronizedObject (a plain lock).
package store;

public final class MonitorLock {
}
