// Stand-in for ThinkingData's save-worker Handler (obfuscated as data.b_2).
package cn.thinkingdata.analytics.data;

import android.os.Handler;
import android.os.Looper;

public class b_2 extends Handler {
    public final Object worker;

    public b_2(Object worker, Looper looper) {
        super(looper);
        this.worker = worker;
    }
}
