// Stand-in for a shape spec (filled, width, height in dp) of a library draw lambda (unidentified, compile-only).
package effects;

public final class ShapeSpec {
    public boolean filled;
    public float width;
    public float height;
}
