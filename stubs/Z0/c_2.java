// Stand-in for androidx.core TypefaceCompat's implementation (obfuscated as Z0.c_2; a.z(context, fonts) = createFromFontInfo).
package Z0;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import c1.h_2;

public final class c_2 {
    public static final c_2 a = new c_2();

    // The first font the provider returned with result code 0.
    public Typeface z(Context context, h_2[] fonts) {
        for (h_2 font : fonts) {
            if (font.f != 0) {
                continue;
            }
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.a, "r", null)) {
                if (pfd != null) {
                    return new Typeface.Builder(pfd.getFileDescriptor()).build();
                }
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }
}
