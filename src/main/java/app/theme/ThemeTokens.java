/*
 * Typography tokens: a font family of three font entries tagged light, normal and bold, and a
 * TypeScale wrapping one TextStyle built from 16 sp, 0.5 em and 24 sp values with FontQuery.light,
 * which ColorSchemeContent passes to ThemeHost.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import app.collections.ArrayUtils;
import androidx.compose.ui.text.font.FontKt;
import app.material.TypeScale;
import fonts.FontEntry;
import fonts.FontQuery;
import fonts.FontListFamily;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class ThemeTokens {

    public static final FontListFamily fontFamily = new FontListFamily(ArrayUtils.asList(new FontEntry[]{
        FontKt.Font(2131034114, FontQuery.light),
        FontKt.Font(2131034113, FontQuery.normal),
        FontKt.Font(2131034112, FontQuery.bold)}));

    public static final TypeScale defaultTextStyle = new TypeScale(
        new TextStyle(0L, TextUnitKt.sp(16), FontQuery.light, TextUnitKt.em(0.5d), null,
            TextUnitKt.sp(24), 16645977), 32255);
}
