// Stand-in for gms-measurement's delayed runnable (obfuscated N2.N0_2): b(delay) schedules it on the main looper.
package N2;

import android.os.Handler;
import android.os.Looper;

public final class N0_2 implements Runnable {
    public final Y0_2 scheduler;
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public N0_2(Y0_2 scheduler, u0_2 service, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    public void b(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    // Retry: the queued trigger URIs wait for the next registration.
    @Override
    public void run() {
        scheduler.t = false;
    }
}
