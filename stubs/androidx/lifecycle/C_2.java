// Stand-in for androidx.lifecycle ProcessLifecycleOwner (obfuscated as androidx.lifecycle.C_2; l started, m resumed, n pauseSent, o stopSent, q registry).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public final class C_2 implements v_2 {
    private static C_2 instance;

    public int l;
    public int m;
    public boolean n = true;
    public boolean o = true;
    public final x_2 q = new x_2(this);
    private Handler handler;

    // The pause/stop dispatch posted 700 ms after the last activity paused (a rotation does not count as background).
    private final Runnable delayedPause = new Runnable() {
        @Override
        public void run() {
            if (m == 0) {
                n = true;
                q.d(o_2.ON_PAUSE);
            }
            if (l == 0 && n) {
                q.d(o_2.ON_STOP);
                o = true;
            }
        }
    };

    public static synchronized C_2 get() {
        if (instance == null) {
            instance = new C_2();
            instance.q.d(o_2.ON_CREATE);
        }
        return instance;
    }

    @Override
    public x_2 g() {
        return q;
    }

    private Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void activityStarted() {
        l++;
        if (l == 1 && o) {
            q.d(o_2.ON_START);
            o = false;
        }
    }

    public void activityResumed() {
        m++;
        if (m == 1) {
            if (n) {
                q.d(o_2.ON_RESUME);
                n = false;
            } else {
                handler().removeCallbacks(delayedPause);
            }
        }
    }

    public void activityPaused() {
        m--;
        if (m == 0) {
            handler().postDelayed(delayedPause, 700L);
        }
    }

    public void activityStopped() {
        l--;
        if (l == 0 && n) {
            q.d(o_2.ON_STOP);
            o = true;
        }
    }
}
