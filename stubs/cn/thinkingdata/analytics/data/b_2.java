// Stand-in for ThinkingData's save-worker Handler (obfuscated as data.b_2).
package cn.thinkingdata.analytics.data;

import android.os.Handler;
import android.os.Looper;

public class b_2 extends Handler {
    public b_2(Object worker, Looper looper) {
        super(looper);
    }
}
