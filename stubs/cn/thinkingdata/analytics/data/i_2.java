// Stand-in for ThinkingData's EventTimer (obfuscated as data.i_2): start time in the given unit.
package cn.thinkingdata.analytics.data;

import android.os.SystemClock;

public class i_2 {
    public final long startTime = SystemClock.elapsedRealtime();

    public i_2(long timeUnit) {
    }
}
