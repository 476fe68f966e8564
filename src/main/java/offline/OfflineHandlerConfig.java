package offline;

import android.content.res.AssetManager;

import java.io.File;

import loader.AssetLoader;

/**
 * Path handler of one offline site: files under storageDirectory (served by storageLoader) come first, then the
 * bundled assets under assetBasePath (served by assetLoader). OfflineWebViewClient.shouldInterceptRequest runs it.
 */
public final class OfflineHandlerConfig {
    public File storageDirectory;
    public String assetBasePath;
    public AssetManager assetManager;
    public AssetLoader assetLoader;
    public AssetLoader storageLoader;
}
