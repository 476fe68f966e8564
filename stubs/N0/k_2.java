// Stand-in for Compose ui-text's TextAlign (a = value).
package N0;

public final class k_2 {
    public final int a;

    public k_2(int a) {
        this.a = a;
    }
}
