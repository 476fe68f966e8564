// Stand-in for ThinkingData's TDLog (writes to Logcat).
package cn.thinkingdata.core.utils;

import android.util.Log;

public final class TDLog {
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
