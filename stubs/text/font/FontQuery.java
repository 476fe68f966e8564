// Stand-in for Compose ui-text's FontWeight under the typeface code's name (DEFAULT = Normal).
package text.font;

public final class FontQuery extends fonts.FontQuery {
    public static final FontQuery DEFAULT = new FontQuery(400);

    public FontQuery(int weight) {
        super(weight);
    }
}
