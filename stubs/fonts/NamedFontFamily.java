// Stand-in for Compose ui-text's GenericFontFamily (a platform family by name).
package fonts;

public final class NamedFontFamily extends FontFamily {
    public final String name;

    public NamedFontFamily(String name) {
        this.name = name;
    }
}
