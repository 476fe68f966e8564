// Stand-in for material3's ColorScheme (its colours in parameter order).
package app.material;

public final class SchemeColors {
    public final long[] colors;

    public SchemeColors(long[] colors) {
        this.colors = colors;
    }
}
