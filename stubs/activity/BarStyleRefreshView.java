// Stand-in for androidx.activity EdgeToEdge's hidden view that re-applies the bar styles when the configuration changes.
package activity;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class BarStyleRefreshView extends View {
    private final Runnable setUp;

    public BarStyleRefreshView(Runnable setUp, Context context) {
        super(context);
        this.setUp = setUp;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setUp.run();
    }
}
