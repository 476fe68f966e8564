// Stand-in for Compose's Placeable (measured size).
package layout;

public class Placeable {
    public int width;
    public int height;
}
