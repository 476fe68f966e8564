// Stand-in for Compose ui-text's FontSynthesis.synthesizeTypeface (no synthesis here: the typeface as loaded).
package state;

public final class TypefaceSynthesis {
    public static Object styleTypeface(Object synthesis, Object typeface, fonts.FontEntry font, fonts.FontQuery weight, int style) {
        return typeface;
    }
}
