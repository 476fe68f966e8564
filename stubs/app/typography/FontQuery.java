// Stand-in for Compose's FontWeight under the theme's name (light, normal, bold).
package app.typography;

public final class FontQuery extends fonts.FontQuery {
    public static final FontQuery light = new FontQuery(300);
    public static final FontQuery normal = new FontQuery(400);
    public static final FontQuery bold = new FontQuery(700);

    public FontQuery(int weight) {
        super(weight);
    }
}
