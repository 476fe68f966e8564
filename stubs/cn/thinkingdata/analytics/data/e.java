// Stand-in for ThinkingData's DataHandle (obfuscated as data.e): its send worker (a) and save worker (b).
package cn.thinkingdata.analytics.data;

import android.os.Handler;

public class e {
    /** The send worker; its handler is b. */
    public static class Sender {
        public Handler b;
    }

    public Sender a;
    /** The save worker; R8 merged it into app.bridge.DeviceIntegrityProbe (kind 27). */
    public Object b;
}
