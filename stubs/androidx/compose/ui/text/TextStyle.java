// Stand-in for Compose ui-text's TextStyle: merge(other) and Default; nothing is drawn, so it only holds its values.
package androidx.compose.ui.text;

public class TextStyle {
    public static final TextStyle Default = new TextStyle(a0.r_2.g, 0L, null, 0L, 0L);

    public final long color;
    public final long fontSize;
    public final fonts.FontQuery fontWeight;
    public final long letterSpacing;
    public final long lineHeight;

    public TextStyle(long color, long fontSize, fonts.FontQuery fontWeight, long letterSpacing, Object fontFamily, long lineHeight, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }

    public TextStyle(long color, long fontSize, fonts.FontQuery fontWeight, long letterSpacing, long lineHeight) {
        this(color, fontSize, fontWeight, letterSpacing, null, lineHeight, 0);
    }

    /** The other style's specified values over this one's. */
    public TextStyle merge(TextStyle other) {
        if (other == null) return this;
        return new TextStyle(other.color != a0.r_2.g ? other.color : color, other.fontSize != 0L ? other.fontSize : fontSize,
                other.fontWeight != null ? other.fontWeight : fontWeight, other.letterSpacing != 0L ? other.letterSpacing : letterSpacing,
                other.lineHeight != 0L ? other.lineHeight : lineHeight);
    }
}
