// Stand-in for material3's darkColorScheme / lightColorScheme ($default forms: colours, then the default masks).
package app.material;

public final class SchemeFactory {
    public static SchemeColors dark(long... colorsAndMasks) {
        return new SchemeColors(colorsAndMasks);
    }

    public static SchemeColors light(long... colorsAndMasks) {
        return new SchemeColors(colorsAndMasks);
    }
}
