// Stand-in for Compose ui-text's PlatformTypefaces (createNamed, createDefault).
package fonts;

public final class PlatformTypefaces {
    public android.graphics.Typeface createNamed(NamedFontFamily family, FontQuery weight, int style) {
        return create(android.graphics.Typeface.create(family.name, android.graphics.Typeface.NORMAL), weight, style);
    }

    public android.graphics.Typeface createDefault(int style, FontQuery weight) {
        return create(android.graphics.Typeface.DEFAULT, weight, style);
    }

    private static android.graphics.Typeface create(android.graphics.Typeface family, FontQuery weight, int style) {
        return android.graphics.Typeface.create(family, weight == null ? 400 : weight.weight, style == 1);
    }
}
