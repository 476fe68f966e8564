// Stand-in for androidx.core ViewCompat.setOnApplyWindowInsetsListener (KEY = the id of its view tag).
package app.views;

import android.view.View;

public final class ViewTags {
    // androidx.core's R.id.tag_on_apply_window_listener; the code does not show its number, so one below the view-tree owner ids
    public static final int KEY = 0x7f060070;

    public static void clearTag(View view, View.OnApplyWindowInsetsListener listener) {
        view.setTag(KEY, listener);
        view.setOnApplyWindowInsetsListener(listener);
    }
}
