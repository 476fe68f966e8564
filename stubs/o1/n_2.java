// Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (obfuscated as o1.n_2; a context, d lock, h callback, c() = fetch the font, b() = clean up).
package o1;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import c1.h_2;

public final class n_2 {
    public final Context a;
    public final Object d = new Object();
    public F2.h_2 h;
    private final FontRequest request;

    public n_2(Context context, FontRequest request, F2.h_2 callback) {
        this.a = context.getApplicationContext();
        this.request = request;
        this.h = callback;
    }

    public h_2 c() {
        try {
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(a, null, request);
            if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContract.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return new h_2(fonts[0].getUri(), fonts[0].getResultCode());
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
    }

    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
