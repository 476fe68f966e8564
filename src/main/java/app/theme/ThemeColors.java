/*
 * Color constants: an alias of Colors.unspecified and five colors built by ColorFactory.fromArgb
 * from long literals.
 */
package app.theme;

import app.graphics.ColorFactory;
import app.graphics.Colors;

public abstract class ThemeColors {

    public static final long unspecified = Colors.unspecified;

    public static final long colorB = ColorFactory.fromArgb(4279279160L);
    public static final long colorC = ColorFactory.fromArgb(4283456884L);

    public static final long colorD = ColorFactory.fromArgb(4280298300L);
    public static final long colorE = ColorFactory.fromArgb(4292862952L);
    public static final long colorF = ColorFactory.fromArgb(4279243289L);
}
