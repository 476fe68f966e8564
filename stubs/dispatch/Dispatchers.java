// Stand-in for Compose ui-text's TextStyle (misnamed dispatch.Dispatchers): merge(other).
package dispatch;

public final class Dispatchers extends app.actions.Dispatchers {
    public static final Dispatchers Default = new Dispatchers(a0.r_2.g, 0L, null, 0L, 0L);

    public Dispatchers(long color, long fontSize, fonts.FontQuery fontWeight, long letterSpacing, long lineHeight) {
        super(color, fontSize, fontWeight, letterSpacing, null, lineHeight, 0);
    }

    /** The other style's specified values over this one's. */
    public Dispatchers merge(app.actions.Dispatchers other) {
        if (other == null) return this;
        return new Dispatchers(other.color != a0.r_2.g ? other.color : color, other.fontSize != 0L ? other.fontSize : fontSize,
                other.fontWeight != null ? other.fontWeight : fontWeight, other.letterSpacing != 0L ? other.letterSpacing : letterSpacing,
                other.lineHeight != 0L ? other.lineHeight : lineHeight);
    }
}
