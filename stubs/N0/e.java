// Stand-in for Compose ui-text's LineBreak (a = packed value).
package N0;

public final class e {
    public final int a;

    public e(int a) {
        this.a = a;
    }
}
