/*
 * Six fixed colors from fromArgb: the 80 set feeds the static dark scheme in ThemeColorSchemes and
 * the 40 set feeds the static light scheme.
 */
package app.theme;

import app.graphics.ColorFactory;

public abstract class TonalColors {

    public static final long purple80 = ColorFactory.fromArgb(4291869951L);
    public static final long purpleGrey80 = ColorFactory.fromArgb(4291609308L);
    public static final long pink80 = ColorFactory.fromArgb(4293900488L);

    public static final long purple40 = ColorFactory.fromArgb(4284895396L);
    public static final long purpleGrey40 = ColorFactory.fromArgb(4284636017L);
    public static final long pink40 = ColorFactory.fromArgb(4286403168L);
}
