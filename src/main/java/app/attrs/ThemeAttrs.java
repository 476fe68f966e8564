/*
 * Groups attribute ids into int arrays, one per styled feature: primary, shape, text, icon,
 * palette and tint. primaryAttrs and textAttrs mix platform android.R.attr ids with app-specific
 * numeric ids, shapeAttrs and iconAttrs hold numeric ids only, and paletteAttrs and tintAttrs hold
 * platform ids only.
 */
package app.attrs;

public abstract class ThemeAttrs
{
    public static final int[] primaryAttrs = {
        android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
        2130771970, 2130772000
    };

    public static final int[] shapeAttrs = {
        2130771986, 2130771987, 2130771988, 2130771989,
        2130771990, 2130771991, 2130771992, 2130771993
    };

    public static final int[] textAttrs = {
        android.R.attr.font, android.R.attr.fontWeight,
        android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
        2130771985, 2130771994, 2130771995,
        2130771996, 2130772021
    };

    /**
     * All three ids also appear in other arrays, the first two in shapeAttrs and the last in
     * textAttrs, so the same id sits at a different index in each array.
     */
    public static final int[] iconAttrs = {2130771992, 2130771993, 2130771995};

    public static final int[] paletteAttrs = {
        android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
        android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
        android.R.attr.tileMode, android.R.attr.centerColor,
        android.R.attr.startX, android.R.attr.startY,
        android.R.attr.endX, android.R.attr.endY
    };

    public static final int[] tintAttrs = {
        android.R.attr.color,
        android.R.attr.offset
    };
}
