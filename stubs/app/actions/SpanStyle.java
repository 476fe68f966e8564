// Stand-in for Compose ui-text's SpanStyle as the typeface code reads it (family; query = fontWeight, weight = fontStyle, style = fontSynthesis).
package app.actions;

public class SpanStyle {
    public final fonts.FontFamily family;
    public final fonts.FontQuery query;
    public final G0.o_2 weight;
    public final G0.p_2 style;

    public SpanStyle(fonts.FontFamily family, fonts.FontQuery fontWeight, G0.o_2 fontStyle, G0.p_2 fontSynthesis) {
        this.family = family;
        this.query = fontWeight;
        this.weight = fontStyle;
        this.style = fontSynthesis;
    }
}
