// Stand-in for androidx.core FontsContractCompat.FontRequestCallback (obfuscated as N2.E_2).
package N2;

import android.graphics.Typeface;

public abstract class E_2 {
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
