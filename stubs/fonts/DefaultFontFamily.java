// Stand-in for Compose ui-text's DefaultFontFamily.
package fonts;

public final class DefaultFontFamily extends FontFamily {
}
