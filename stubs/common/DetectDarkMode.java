// Stand-in for androidx.activity SystemBarStyle.auto's detectDarkMode lambda (kind 1: the configuration is in night mode).
package common;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class DetectDarkMode implements Function1<Object, Object> {
    public final int kind;

    public DetectDarkMode(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object resources) {
        int uiMode = ((Resources) resources).getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
