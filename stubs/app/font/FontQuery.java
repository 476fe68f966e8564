// Stand-in for Compose's FontWeight under a readable name (DEFAULT = Normal).
package app.font;

public final class FontQuery extends fonts.FontQuery {
    public static final FontQuery DEFAULT = new FontQuery(400);

    public FontQuery(int weight) {
        super(weight);
    }
}
