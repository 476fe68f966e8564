/*
 * Downloads an update zip, unpacks it into a per-domain staging directory, and swaps that
 * directory in for the active one. Three sibling paths under filesDir/www are used: <domain>
 * (active), <domain>_temp (staged) and <domain>_backup (previous active). UpdateApplier calls
 * downloadFile and unzipInto on the IO scope and records pending_version. applyTempToActive then
 * promotes the staged tree and moves pending_version into version in the per-domain preferences.
 */
package offline;

import app.text.StringUtils;
import kotlin.text.StringsKt;

import coroutines.Coroutines;
import kotlinx.coroutines.Dispatchers;

import okhttp3.Request.Builder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


import kotlinx.coroutines.CoroutineScope;


import strings.StringConcat;

import files.FileUtils;

import tasks.ApplyTempBlock;

import android.content.Context;
import android.content.SharedPreferences;

import app.startup2.AppUtils;

import kotlin.io.CloseableKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * 负责在后台下载和解压更新包到临时目录的类。
 * 暂存的更新通过 applyTempToActive 应用到当前目录。
 */
public final class OfflineUpdater {

    public final Context context;
    public final String domain;
    public final File domainDir;
    public final File tempDir;
    public final File backupDir;
    public final SharedPreferences prefs;
    /**
     * The scope runs on the IO dispatcher with its own job; applyTempToActive launches
     * ApplyTempBlock on it after a swap.
     */
    public final CoroutineScope scope;

    // networking
    public final OkHttpClient client;

    public OfflineUpdater(Context context, String domain) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(domain, "domain");

        this.context = context;
        this.domain = domain;
        this.domainDir = new File(context.getFilesDir(), "www/" + domain);
        this.tempDir = new File(context.getFilesDir(), StringConcat.join("www/", domain, "_temp"));
        this.backupDir = new File(context.getFilesDir(), StringConcat.join("www/", domain, "_backup"));
        // There is one preferences file per domain, for example "offline_web_a.com", holding
        // version, pending_version and has_pending_update.
        this.prefs = context.getSharedPreferences("offline_web_" + domain, Context.MODE_PRIVATE);
        this.scope = Coroutines.createScope(
            Dispatchers.getIO().plus(Coroutines.createJob())
        );
        this.client = new OkHttpClient.Builder().build();

        // 确保基础目录就绪
        if (!domainDir.exists()) {
            domainDir.mkdirs();
        }
    }

    /**
     * 应用暂存在临时目录中的更新。
     */
    public final void applyTempToActive() {
        // Locking on this updater keeps two swaps for the same domain from interleaving their
        // renames; both the OfflineSite constructor and UpdateApplier call this method.
        synchronized (this) {
            try {
                // With nothing staged, the active directory and the preferences are left
                // untouched.
                if (!tempDir.exists()) {
                    android.util.Log.e("OfflineUpdate", "No staged update in tempDir");
                    return;
                }
                // Any earlier backup is removed first, so the rename below has a free target.
                if (backupDir.exists()) {
                    FileUtils.deleteRecursively(backupDir);
                }
                
                File parentDir = domainDir.getParentFile();
                if (parentDir != null) parentDir.mkdirs();

                if (domainDir.exists()) {
                    // A rename is tried first because it moves the tree in one step. If it fails,
                    // the active tree is copied to the backup and then deleted, so domainDir is
                    // gone before the staged rename.
                    if (!domainDir.renameTo(backupDir)) {
                        android.util.Log.e("OfflineUpdate", "Failed to rename domainDir to backupDir");
                        FileUtils.copyRecursively(domainDir, backupDir);
                        FileUtils.deleteRecursively(domainDir);
                    }
                }
                
                // On this failure tempDir is left in place, so the staged files remain for a later
                // call.
                if (!tempDir.renameTo(domainDir)) {
                    android.util.Log.e("OfflineUpdate", "Failed to rename tempDir to domainDir");
                    // keep the active version: its backup goes back and the version is left as it was
                    backupDir.renameTo(domainDir);
                    return;
                }
                
                // pending_version is promoted only when it is non-empty; the empty default means
                // no version was recorded, and version keeps its old value.
                String pendingVersion = prefs.getString("pending_version", "");
                if (pendingVersion != null && !pendingVersion.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("version", pendingVersion);
                    editor.remove("pending_version");
                    editor.apply();
                }
                // The follow-up block runs asynchronously on the IO scope and does not hold this
                // lock.
                Coroutines.launch(scope, null, new ApplyTempBlock(this, null, 2), 3);
            } catch (Exception e) {
                // Exceptions are logged and not rethrown, so callers see a normal return either
                // way.
                android.util.Log.e("OfflineUpdate", "Error during applyTempToActive", e);
            }
        }
    }

    /**
     * Performs a blocking GET with the updater's client and writes the body to targetFile,
     * replacing its contents, so it must run off the main thread. A non-success response throws
     * IOException. The nested blocks close the output, then the input, then the response;
     * closeFinally attaches any close failure to an earlier exception as a suppressed one.
     */
    public static final void downloadFile(OfflineUpdater updater, String url, File targetFile) throws IOException {
        Builder builder = new Builder();
        builder.url(url);
        Request request = builder.build();
        OkHttpClient client = updater.client;
        Response response = client.newCall(request).execute();
        Throwable responseFailure = null;
        try {
            if (!response.isSuccessful()) throw new IOException("Failed to download file: " + response);
            InputStream input = response.body().source().inputStream();
            Throwable inputFailure = null;
            try {
                FileOutputStream output = new FileOutputStream(targetFile);
                Throwable outputFailure = null;
                try {
                    AppUtils.copyStream(input, output);
                } catch (Throwable t) {
                    outputFailure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(output, outputFailure);
                }
            } catch (Throwable t) {
                inputFailure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(input, inputFailure);
            }
        } catch (Throwable t) {
            responseFailure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(response, responseFailure);
        }
    }

    /**
     * Extracts every entry of zipFile under targetDir, optionally below subDir. Files already
     * there are overwritten and other files are kept, which lets an incremental patch land over a
     * copied tree. For example, subDir "/app/" trims to "app", so entry "index.html" goes to
     * targetDir/app/index.html; an empty subDir writes entries directly into targetDir.
     */
    public static final void unzipInto(OfflineUpdater updater, File zipFile, File targetDir, String subDir) throws IOException {
        String normalizedSubPath = StringUtils.trimEnd(StringUtils.trimStart(subDir, "/"), "/");
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        Throwable zipFailure = null;
        try {
            ZipEntry entry = zis.getNextEntry();
            // The canonical form resolves ".." and symlinks, so the check below compares real
            // locations. Appending File.separator rejects siblings that only share the prefix,
            // such as "<target>_x", and also rejects an entry that resolves to targetDir itself,
            // which aborts the extraction.
            String canonicalDestinationDirPath = targetDir.getCanonicalPath();
            
            while (entry != null) {
                String entryName = entry.getName();
                String targetPath = (normalizedSubPath.length() > 0) ? (normalizedSubPath + "/" + entryName) : entryName;
                File file = new File(targetDir, targetPath);
                
                // 防止条目路径逃出目标目录
                String canonicalTargetPath = file.getCanonicalPath();
                if (!StringsKt.startsWith(canonicalTargetPath, canonicalDestinationDirPath + File.separator, false)) {
                    throw new IOException("Entry is outside of the destination directory: " + entry);
                }
                
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    File parent = file.getParentFile();
                    if (parent != null) parent.mkdirs();
                    
                    FileOutputStream fos = new FileOutputStream(file);
                    Throwable writeFailure = null;
                    try {
                        // ZipInputStream reads stop at the end of the current entry, so this
                        // copies just one file; getNextEntry then advances to the next entry.
                        AppUtils.copyStream(zis, fos);
                    } catch (Throwable t) {
                        writeFailure = t;
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(fos, writeFailure);
                    }
                }
                entry = zis.getNextEntry();
            }
        } catch (Throwable t) {
            // Any failure aborts the loop, and files already written stay in targetDir.
            zipFailure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(zis, zipFailure);
        }
    }
}
