/*
 * Accepts files whose name begins with thermal_zone, for use wherever a java.io.FileFilter is
 * taken.
 */
package app.startup;

import kotlin.text.StringsKt;
import java.io.File;
import java.io.FileFilter;
import kotlin.jvm.internal.Intrinsics;

public final class ThermalZoneFilter implements FileFilter {
    public final int kind;

    public ThermalZoneFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        // Both branches apply the same case-sensitive prefix test, so kind does not change the
        // result: thermal_zone0 is accepted, while Thermal_zone0 and cooling_device0 are not.
        switch (kind) {
            case 0:
                {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    return StringsKt.startsWith(name, "thermal_zone", false);
                }
            default:
                {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    return StringsKt.startsWith(name, "thermal_zone", false);
                }
        }
    }
}
