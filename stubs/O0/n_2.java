// Stand-in for Compose's TextUnit (a = packed value).
package O0;

public final class n_2 {
    public final long a;

    public n_2(long a) {
        this.a = a;
    }
}
