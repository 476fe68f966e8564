// Stand-in for material3's TonalPalette read from the system accent/neutral colours (nearest shade per tone).
package app.material;

public final class PaletteTones {
    public final long primary10, primary20, primary30, primary40, primary80, primary90, primary100;
    public final long secondary10, secondary20, secondary30, secondary40, secondary80, secondary90, secondary100;
    public final long tertiary10, tertiary20, tertiary30, tertiary40, tertiary80, tertiary90, tertiary100;
    public final long neutral0, neutral4, neutral6, neutral10, neutral12, neutral17, neutral20, neutral22, neutral24,
            neutral87, neutral90, neutral92, neutral94, neutral95, neutral96, neutral98, neutral100;
    public final long neutralVariant30, neutralVariant50, neutralVariant60, neutralVariant80, neutralVariant90;
    private final android.content.Context context;

    public PaletteTones(android.content.Context context) {
        this.context = context;
        primary10 = tone("accent1", 10); primary20 = tone("accent1", 20); primary30 = tone("accent1", 30);
        primary40 = tone("accent1", 40); primary80 = tone("accent1", 80); primary90 = tone("accent1", 90);
        primary100 = tone("accent1", 100);
        secondary10 = tone("accent2", 10); secondary20 = tone("accent2", 20); secondary30 = tone("accent2", 30);
        secondary40 = tone("accent2", 40); secondary80 = tone("accent2", 80); secondary90 = tone("accent2", 90);
        secondary100 = tone("accent2", 100);
        tertiary10 = tone("accent3", 10); tertiary20 = tone("accent3", 20); tertiary30 = tone("accent3", 30);
        tertiary40 = tone("accent3", 40); tertiary80 = tone("accent3", 80); tertiary90 = tone("accent3", 90);
        tertiary100 = tone("accent3", 100);
        neutral0 = tone("neutral1", 0); neutral4 = tone("neutral1", 4); neutral6 = tone("neutral1", 6);
        neutral10 = tone("neutral1", 10); neutral12 = tone("neutral1", 12); neutral17 = tone("neutral1", 17);
        neutral20 = tone("neutral1", 20); neutral22 = tone("neutral1", 22); neutral24 = tone("neutral1", 24);
        neutral87 = tone("neutral1", 87); neutral90 = tone("neutral1", 90); neutral92 = tone("neutral1", 92);
        neutral94 = tone("neutral1", 94); neutral95 = tone("neutral1", 95); neutral96 = tone("neutral1", 96);
        neutral98 = tone("neutral1", 98); neutral100 = tone("neutral1", 100);
        neutralVariant30 = tone("neutral2", 30); neutralVariant50 = tone("neutral2", 50);
        neutralVariant60 = tone("neutral2", 60); neutralVariant80 = tone("neutral2", 80);
        neutralVariant90 = tone("neutral2", 90);
    }

    /** system_<palette>_<shade>, shade = (100 - tone) * 10 rounded to one the platform has (0, 10, 50, 100 ... 1000). */
    private long tone(String palette, int tone) {
        int shade = (100 - tone) * 10;
        shade = shade <= 5 ? 0 : shade <= 30 ? 10 : shade < 75 ? 50 : Math.round(shade / 100f) * 100;
        int id = context.getResources().getIdentifier("system_" + palette + "_" + shade, "color", "android");
        return DynamicColors.colorOf(context, id);
    }
}
