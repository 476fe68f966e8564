package app.theme;

import app.graphics.ColorFactory;

public abstract class TonalColors {

    public static final long colorA = ColorFactory.fromArgb(4291869951L);
    public static final long colorB = ColorFactory.fromArgb(4291609308L);
    public static final long colorC = ColorFactory.fromArgb(4293900488L);

    public static final long colorD = ColorFactory.fromArgb(4284895396L);
    public static final long colorE = ColorFactory.fromArgb(4284636017L);
    public static final long colorF = ColorFactory.fromArgb(4286403168L);
}
