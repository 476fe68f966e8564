// Stand-in for Compose ui-text's FontSynthesis (value).
package G0;

public final class p_2 {
    public final int value;

    public p_2(int value) {
        this.value = value;
    }
}
