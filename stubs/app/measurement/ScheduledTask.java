// Stand-in for gms-measurement's delayed runnable handle.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public final class ScheduledTask {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable runnable;

    public void cancel() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
