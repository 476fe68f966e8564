package app.attrs;

public abstract class ThemeAttrs
{
    public static final int[] primaryAttrs = {
        16843173, 16843551, 16844359,
        2130771970, 2130772000
    };

    public static final int[] shapeAttrs = {
        2130771986, 2130771987, 2130771988, 2130771989,
        2130771990, 2130771991, 2130771992, 2130771993
    };

    public static final int[] textAttrs = {
        16844082, 16844083,
        16844095, 16844143, 16844144,
        2130771985, 2130771994, 2130771995,
        2130771996, 2130772021
    };

    public static final int[] iconAttrs = {2130771992, 2130771993, 2130771995};

    public static final int[] paletteAttrs = {
        16843165, 16843166, 16843169,
        16843170, 16843171, 16843172,
        16843265, 16843275,
        16844048, 16844049,
        16844050, 16844051
    };

    public static final int[] tintAttrs = {
        16843173,
        16844052
    };
}
