// Stand-in for Compose ui-text's Font (a resource font; query = its weight).
package fonts;

public class FontEntry {
    public final int resId;
    public final FontQuery query;

    public FontEntry(int resId, FontQuery query) {
        this.resId = resId;
        this.query = query;
    }
}
