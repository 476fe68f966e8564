// Stand-in for androidx.core FontsContractCompat.FontInfo (obfuscated as c1.h_2; a = uri, f = resultCode).
package c1;

import android.net.Uri;

public final class h_2 {
    public final Uri a;
    public final int f;

    public h_2(Uri uri, int resultCode) {
        this.a = uri;
        this.f = resultCode;
    }
}
