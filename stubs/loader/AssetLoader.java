// Stand-in for androidx.webkit: (Context) = AssetsPathHandler, (Context, File) = InternalStoragePathHandler, (List) = WebViewAssetLoader (b = its path matchers).
package loader;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

public final class AssetLoader implements M1.b_2 {
    private static final String TAG = "WebViewAssetLoader";
    private static final HashMap<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[][] types = {
                {"html", "text/html"}, {"htm", "text/html"}, {"js", "text/javascript"}, {"mjs", "text/javascript"},
                {"css", "text/css"}, {"json", "application/json"}, {"txt", "text/plain"}, {"xml", "text/xml"},
                {"svg", "image/svg+xml"}, {"svgz", "image/svg+xml"}, {"png", "image/png"}, {"jpg", "image/jpeg"},
                {"jpeg", "image/jpeg"}, {"gif", "image/gif"}, {"webp", "image/webp"}, {"ico", "image/x-icon"},
                {"wasm", "application/wasm"}, {"woff", "font/woff"}, {"woff2", "font/woff2"}, {"ttf", "font/ttf"},
                {"otf", "font/otf"}, {"mp3", "audio/mpeg"}, {"mp4", "video/mp4"}, {"webm", "video/webm"},
        };
        for (String[] type : types) {
            MIME_TYPES.put(type[0], type[1]);
        }
    }

    private final AssetManager assets;
    private final File directory;
    public final ArrayList<PathMapping> b;

    public AssetLoader(Context context) {
        this.assets = context.getAssets();
        this.directory = null;
        this.b = null;
    }

    public AssetLoader(Context context, File directory) {
        this.assets = null;
        try {
            this.directory = directory.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve the canonical path for the given directory: " + directory.getPath(), e);
        }
        this.b = null;
    }

    public AssetLoader(List<PathMapping> matchers) {
        this.assets = null;
        this.directory = null;
        this.b = new ArrayList<>(matchers);
    }

    @Override
    public WebResourceResponse a(String path) {
        try {
            if (assets != null) {
                String assetPath = path.startsWith("/") ? path.substring(1) : path;
                InputStream stream = assets.open(assetPath, AssetManager.ACCESS_STREAMING);
                return new WebResourceResponse(guessMimeType(path), null, wrap(path, stream));
            }
            File file = childOf(directory, path);
            if (file != null) {
                return new WebResourceResponse(guessMimeType(path), null, wrap(path, new FileInputStream(file)));
            }
            Log.e(TAG, "The requested file: " + path + " is outside the mounted directory: " + directory);
        } catch (IOException e) {
            Log.e(TAG, "Error opening the requested path: " + path, e);
        }
        return new WebResourceResponse(null, null, null);
    }

    // The canonical file for path under parent, or null when it leaves parent.
    private static File childOf(File parent, String path) throws IOException {
        String parentPath = parent.getPath() + File.separator;
        File file = new File(parent, path).getCanonicalFile();
        return file.getPath().startsWith(parentPath) ? file : null;
    }

    private static InputStream wrap(String path, InputStream stream) throws IOException {
        return path.endsWith(".svgz") ? new GZIPInputStream(stream) : stream;
    }

    private static String guessMimeType(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null : MIME_TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        return type == null ? "text/plain" : type;
    }
}
