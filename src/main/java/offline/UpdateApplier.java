/*
 * Coroutine body that downloads an update zip, builds a staged tree in the updater's temp
 * directory and records its version as pending. With notifyOnResult set, it applies the staged
 * tree at once and reports through the callback: null when the steps finish, or an error message.
 * Otherwise it only sets has_pending_update, so the next OfflineSite construction for the domain
 * applies the update. invoke and create copy every captured field into a fresh instance for each
 * run.
 */
package offline;

import app.text.FunctionAdapter;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.Unit;

import java.io.File;

import kotlin.coroutines.Continuation;

import coroutines.SuspendBlock;

import files.FileUtils;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateApplier extends SuspendBlock implements Function2<Object, Object, Object> {
    public final String downloadUrl;
    public final FunctionAdapter callback;
    public final boolean incremental;
    public final boolean notifyOnResult;
    public final String cacheUrl;
    public final String version;
    public final OfflineUpdater updater;

    public UpdateApplier(String cacheUrl, OfflineUpdater updater, String downloadUrl, boolean incremental, boolean notifyOnResult, FunctionAdapter callback, String version, Continuation continuation) {
        super(2, continuation);
        this.cacheUrl = cacheUrl;
        this.updater = updater;
        this.downloadUrl = downloadUrl;
        this.incremental = incremental;
        this.notifyOnResult = notifyOnResult;
        this.callback = callback;
        this.version = version;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invokeSuspend runs synchronously on the new instance; its return value is ignored and
        // Unit is returned.
        UpdateApplier updateApplier = (UpdateApplier) create((Continuation) completion, (CoroutineScope) scope);
        Unit unit = Unit.INSTANCE;
        updateApplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new UpdateApplier(this.cacheUrl, this.updater, this.downloadUrl, this.incremental, this.notifyOnResult, this.callback, this.version, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FunctionAdapter callback = this.callback;
        boolean notifyOnResult = this.notifyOnResult;
        OfflineUpdater updater = this.updater;
        SharedPreferences prefs = updater.prefs;
        File activeDir = updater.domainDir;
        File tempDir = updater.tempDir;
        // A failure passed in as the resume result is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        try {
            // Only the path of cacheUrl is used, as the subfolder of tempDir that entries are
            // unpacked into; for example, ".../site/v2/" gives "/site/v2/", which is unpacked
            // under tempDir/site/v2. A null path means the root of tempDir.
            String path = Uri.parse(this.cacheUrl).getPath();
            if (path == null) {
                path = "";
            }
            File zipFile = new File(updater.context.getFilesDir(), "www/" + updater.domain + "_update.zip");
            OfflineUpdater.downloadFile(updater, this.downloadUrl, zipFile);
            // Any earlier staged tree is discarded, so a new update never mixes with an old one.
            if (tempDir.exists()) {
                FileUtils.deleteRecursively(tempDir);
            }
            tempDir.mkdirs();
            if (this.incremental) {
                // 增量更新需要当前目录有内容；无法列出目录时仍尝试复制
                String[] entries = activeDir.exists() ? activeDir.list() : new String[0];
                // A missing activeDir counts as empty and also aborts; the downloaded zip is
                // deleted first, and tempDir is left empty.
                if (entries != null && entries.length == 0) {
                    zipFile.delete();
                    throw new IllegalStateException("Active directory is empty, cannot apply incremental patch.");
                }
                // The active files are copied first so the zip only needs the changed files, which
                // overwrite the copies during unzip.
                FileUtils.copyRecursively(activeDir, tempDir);
            }
            OfflineUpdater.unzipInto(updater, zipFile, tempDir, path);
            zipFile.delete();
            Intrinsics.checkNotNullExpressionValue(prefs, "access$getPrefs$p(...)");
            SharedPreferences.Editor edit = prefs.edit();
            // This is written before any swap because applyTempToActive reads pending_version to
            // update version.
            edit.putString("pending_version", this.version);
            edit.apply();
            if (notifyOnResult) {
                // The callback receives null whenever applyTempToActive returns, since that method
                // catches its own errors.
                updater.applyTempToActive();
                callback.invoke(null);
            } else {
                Intrinsics.checkNotNullExpressionValue(prefs, "access$getPrefs$p(...)");
                SharedPreferences.Editor edit2 = prefs.edit();
                edit2.putBoolean("has_pending_update", true);
                edit2.apply();
            }
        } catch (Exception e) {
            // Failures such as a bad download or an escaping zip entry reach the callback only in
            // notify mode, using "update failed" when the message is null; silent mode only prints
            // the trace.
            e.printStackTrace();
            if (notifyOnResult) {
                String message = e.getMessage();
                if (message == null) {
                    message = "update failed";
                }
                callback.invoke(message);
            }
        }
        return Unit.INSTANCE;
    }
}
