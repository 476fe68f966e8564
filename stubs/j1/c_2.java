// Stand-in for androidx DataStore Data state (obfuscated as j1.c_2; b = value).
package j1;

public final class c_2 extends S_2 {
    public final Object b;

    public c_2(Object value) {
        this.b = value;
    }
}
