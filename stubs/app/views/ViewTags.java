// Stand-in for androidx.core ViewCompat.setOnApplyWindowInsetsListener (KEY = the id of its view tag).
package app.views;

import android.view.View;

public final class ViewTags {
    public static final int KEY = 0x7f060084;

    private ViewTags() {
    }

    public static void clearTag(View view, View.OnApplyWindowInsetsListener listener) {
        view.setTag(KEY, listener);
        view.setOnApplyWindowInsetsListener(listener);
    }
}
