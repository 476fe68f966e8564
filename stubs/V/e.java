// Stand-in for Compose UI's AndroidContentCaptureManager (obfuscated as V.e; compile-only: content capture is off here).
package V;

public final class e {
    public u0.s_2 l;
    public Object v; // TODO j.k_2 after merge
    public final java.util.ArrayList o = new java.util.ArrayList();
    public long u;
    /** boundsUpdateChannel: f = trySend */
    public final e s = this;
    public Object w;
    public boolean x;

    /** isEnabled */
    public boolean f() {
        return false;
    }

    public void f(Object value) {
    }

    /** currentSemanticsNodes: a(id) = contains */
    public e e() {
        return this;
    }

    public boolean a(int id) {
        return false;
    }

    public void j(Object node, Object info) {
    }

    public void c(Object nodes) {
    }

    public void o() {
    }
}
