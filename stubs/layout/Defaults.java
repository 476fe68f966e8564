// Stand-in for activity-compose DefaultActivityContentLayoutParams.
package layout;

import android.view.ViewGroup;

public final class Defaults {
    public static final ViewGroup.LayoutParams LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private Defaults() {
    }
}
