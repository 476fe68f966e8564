// Stand-in for Compose ui-text's FontWeight (obfuscated as G0.s_2).
package G0;

public final class s_2 extends fonts.FontQuery {
    public s_2(int weight) {
        super(weight);
    }
}
