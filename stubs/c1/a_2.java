// Stand-in for androidx.core's font-request failure Runnable (obfuscated as c1.a_2): FontRequestCallback.onTypefaceRequestFailed(status).
package c1;

import N2.E_2;

public final class a_2 implements Runnable {
    private final int status;
    private final E_2 callback;

    public a_2(int status, int kind, E_2 callback) {
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
