// Stand-in for Compose ui-text's Hyphens (a = value).
package N0;

public final class d_2 {
    public final int a;

    public d_2(int a) {
        this.a = a;
    }
}
