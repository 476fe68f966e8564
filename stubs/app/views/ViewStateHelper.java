// Stand-in for androidx.core ViewCompat.setWindowInsetsAnimationCallback.
package app.views;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class ViewStateHelper {
    public static void clearTag(View view, WindowInsetsAnimation.Callback callback) {
        view.setWindowInsetsAnimationCallback(callback);
    }
}
