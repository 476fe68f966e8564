// Stand-in for androidx DataStore ReadException state (obfuscated as j1.M_2; b = readException).
package j1;

public final class M_2 extends S_2 {
    public final Throwable b;

    public M_2(Throwable readException) {
        this.b = readException;
    }
}
