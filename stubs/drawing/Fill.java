// Stand-in for Compose's drawscope.Fill.
package drawing;

public final class Fill extends DrawStyle {
    public static final Fill INSTANCE = new Fill();
}
