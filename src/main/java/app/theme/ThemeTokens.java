package app.theme;

import androidx.compose.ui.text.TextStyle;
import app.collections.ArrayUtils;
import app.fonts.CloseableKt;
import app.material.TypeScale;
import app.typography.FontEntry;
import fonts.FontQuery;
import app.typography.FontSet;
import app.units.ListUtils;

public abstract class ThemeTokens {

    public static final FontSet fontFamily = new FontSet(ArrayUtils.asList(new FontEntry[]{
        CloseableKt.font(2131034114, FontQuery.light),
        CloseableKt.font(2131034113, FontQuery.normal),
        CloseableKt.font(2131034112, FontQuery.bold)}));

    public static final TypeScale defaultTextStyle = new TypeScale(
        new TextStyle(0L, ListUtils.sp(16), FontQuery.light, ListUtils.em(0.5d), null,
            ListUtils.sp(24), 16645977), 32255);
}
