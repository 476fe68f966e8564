// Stand-in for androidx.webkit WebViewCompat.getCurrentWebViewPackage (obfuscated as M1.d_2.a()).
package M1;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class d_2 {
    private d_2() {
    }

    public static PackageInfo a() {
        return WebView.getCurrentWebViewPackage();
    }
}
