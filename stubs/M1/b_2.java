// Stand-in for androidx.webkit WebViewAssetLoader.PathHandler (obfuscated as M1.b_2; a(path) = handle).
package M1;

import android.webkit.WebResourceResponse;

public interface b_2 {
    WebResourceResponse a(String path);
}
