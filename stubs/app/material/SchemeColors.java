// Stand-in for material3's ColorScheme (its colours in parameter order).
package app.material;

public final class SchemeColors {
    public SchemeColors(long[] colors) {
    }
}
