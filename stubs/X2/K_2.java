// Stand-in for an R8-merged androidx.core Runnable (obfuscated as X2.K_2; kind 26 = FontRequestCallback.onTypefaceRetrieved(typeface)).
package X2;

import android.graphics.Typeface;

import N2.E_2;

public final class K_2 implements Runnable {
    private final E_2 callback;
    private final Typeface typeface;

    public K_2(int kind, Object callback, Object typeface) {
        this.callback = (E_2) callback;
        this.typeface = (Typeface) typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
