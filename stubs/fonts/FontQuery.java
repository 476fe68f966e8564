// Stand-in for Compose ui-text's FontWeight (weight 1..1000; light, normal, bold = Light, Normal, Bold;
// WEIGHT_REGULAR = W400, WEIGHT_BOLD = W500 as the font matcher uses it).
package fonts;

public class FontQuery implements Comparable<FontQuery> {
    public static final FontQuery WEIGHT_REGULAR = new FontQuery(400);
    public static final FontQuery WEIGHT_BOLD = new FontQuery(500);
    public static final FontQuery light = new FontQuery(300);
    public static final FontQuery normal = new FontQuery(400);
    public static final FontQuery bold = new FontQuery(700);

    public final int weight;

    public FontQuery(int weight) {
        this.weight = weight;
    }

    @Override
    public int compareTo(FontQuery other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontQuery && ((FontQuery) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
