// Stand-in for androidx.core FontRequestWorker.TypefaceResult (obfuscated as c1.f_2; a = typeface, b = status).
package c1;

import android.graphics.Typeface;

public final class f_2 {
    public final Typeface a;
    public final int b;

    public f_2(Typeface typeface, int status) {
        this.a = typeface;
        this.b = status;
    }
}
