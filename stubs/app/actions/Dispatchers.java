// Stand-in for Compose ui-text's TextStyle (misnamed app.actions.Dispatchers); nothing is drawn, so it only holds its values.
package app.actions;

public class Dispatchers {
    public final long color;
    public final long fontSize;
    public final fonts.FontQuery fontWeight;
    public final long letterSpacing;
    public final long lineHeight;

    public Dispatchers(long color, long fontSize, fonts.FontQuery fontWeight, long letterSpacing, Object fontFamily, long lineHeight, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }
}
