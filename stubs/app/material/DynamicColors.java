// Stand-in for material3's dynamic colours: colorOf = colorResource as Color; tonalPalette = dynamicTonalPalette.
package app.material;

public final class DynamicColors {
    public static long colorOf(android.content.Context context, int id) {
        return a0.y_2.b(context.getColor(id));
    }

    public static PaletteTones tonalPalette(android.content.Context context) {
        return new PaletteTones(context);
    }
}
