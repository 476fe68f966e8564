// Stand-in for Compose ui-text's FontStyle (value: 0 normal, 1 italic).
package G0;

public final class o_2 {
    public final int value;

    public o_2(int value) {
        this.value = value;
    }
}
