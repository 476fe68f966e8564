// Stand-in for Compose ui-text's TextMotion(linearity, subpixelTextPositioning).
package N0;

public final class s_2 {
    public s_2(int linearity, boolean subpixelTextPositioning) {
    }
}
