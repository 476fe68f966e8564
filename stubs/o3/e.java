// Stand-in for a merged library class whose kind 8 is Compose ui-text's SynchronizedObject (the TypefaceRequestCache lock).
package o3;

public final class e extends store.MonitorLock {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }
}
