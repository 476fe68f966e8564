/*
 * Builds the per-domain state: a directory under the app's files dir, an OfflineUpdater that works
 * on the same directory, and an AssetLoader that maps the domain to one source. That source reads
 * both the directory and bundled assets under the same relative path. Construction also applies
 * any update that an earlier run staged but left unapplied.
 */
package offline;

import source.SourceSpec;

import loader.AssetLoader;
import loader.PathMapping;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 封装单个离线站点的状态（资源加载器、更新器、路径等）。
 * 由 OfflineGlobalManager 统一管理生命周期。
 */
public final class OfflineSite {
    public final String domain;
    public final File domainDir;
    public final OfflineUpdater updater;
    public final AssetLoader assetLoader;

    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean updating;

    public OfflineSite(Context context, String domain) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(domain, "domain");

        this.domain = domain;
        // This is the same path the updater uses as its active directory, so both see the same
        // files; for example, domain "a.com" gives filesDir/www/a.com.
        this.domainDir = new File(context.getFilesDir(), "www/" + domain);
        this.updater = new OfflineUpdater(context, domain);

        // 构建 AssetLoader
        ArrayList<SourceSpec> sources = new ArrayList<>();
        String assetsDir = "www/" + domain;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetsDir, "assetsDir");
        // The config points at downloaded files (storageDirectory, storageLoader) and at packaged
        // assets under www/<domain> (assetBasePath, assetManager, assetLoader).
        OfflineHandlerConfig handlerConfig = new OfflineHandlerConfig();
        handlerConfig.storageDirectory = domainDir;
        handlerConfig.assetBasePath = assetsDir;
        handlerConfig.assetManager = context.getAssets();
        handlerConfig.assetLoader = new AssetLoader(context);
        handlerConfig.storageLoader = new AssetLoader(context, domainDir);
        sources.add(new SourceSpec(handlerConfig));

        ArrayList<PathMapping> mappings = new ArrayList<>();
        // One PathMapping is made per source, each keyed by the domain; with the single source
        // above, the result is one mapping.
        for (SourceSpec spec : sources) {
            mappings.add(new PathMapping(domain, spec.builder));
        }
        this.assetLoader = new AssetLoader(mappings);

        // 初始化
        if (!domainDir.exists()) {
            domainDir.mkdirs();
        }
        // 应用上次暂存的更新
        SharedPreferences prefs = updater.prefs;
        // UpdateApplier sets this flag when it stages an update without applying it. The flag is
        // cleared afterwards even if applyTempToActive returned early or logged an error, because
        // that method catches its own exceptions.
        if (prefs.getBoolean("has_pending_update", false)) {
            updater.applyTempToActive();
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("has_pending_update", false);
            edit.apply();
        }
    }
}
