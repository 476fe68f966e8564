/*
 * Restart block that ColorSchemeContent registers: each invoke re-runs it with the captured
 * darkTheme, dynamicColor, content and defaults.
 */
package app.theme;

import kotlin.Unit;
import app.bridge.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import content.ContentFunction;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {

    public final boolean darkTheme;
    public final boolean dynamicColor;
    public final ContentFunction content;
    public final int defaults;

    public ThemeLambda(boolean darkTheme, boolean dynamicColor, ContentFunction content, int changed, int defaults) {
        this.darkTheme = darkTheme;
        this.dynamicColor = dynamicColor;
        this.content = content;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed, and the constructor's changed value is not stored;
        // the flags passed on always come from updateChangedFlags(385).
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        ThemeColorSchemes.ColorSchemeContent(this.darkTheme, this.dynamicColor, this.content, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
