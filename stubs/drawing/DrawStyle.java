// Stand-in for Compose's drawscope.DrawStyle.
package drawing;

public abstract class DrawStyle {
}
