package offline;

import app.text.FunctionAdapter;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.Unit;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.SuspendBlock;

import files.FileUtils;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateApplier extends SuspendBlock implements Function2<Object, Object, Object> {
    public final String $downloadUrl;
    public final FunctionAdapter $callback;
    public final boolean $incremental;
    public final boolean $notifyOnResult;
    public final String $url;
    public final String $version;
    public final OfflineUpdater this$0;

    public UpdateApplier(String str, OfflineUpdater offlineUpdater, String str2, boolean z, boolean z4, FunctionAdapter functionAdapter, String str3, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.this$0 = offlineUpdater;
        this.$downloadUrl = str2;
        this.$incremental = z;
        this.$notifyOnResult = z4;
        this.$callback = functionAdapter;
        this.$version = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateApplier updateApplier = (UpdateApplier) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        updateApplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new UpdateApplier(this.$url, this.this$0, this.$downloadUrl, this.$incremental, this.$notifyOnResult, this.$callback, this.$version, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FunctionAdapter functionAdapter = this.$callback;
        boolean z = this.$notifyOnResult;
        OfflineUpdater offlineUpdater = this.this$0;
        SharedPreferences sharedPreferences = offlineUpdater.prefs;
        File file = offlineUpdater.domainDir;
        File file2 = offlineUpdater.tempDir;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            String path = Uri.parse(this.$url).getPath();
            if (path == null) {
                path = "";
            }
            File file3 = new File(offlineUpdater.context.getFilesDir(), "www/" + offlineUpdater.domain + "_update.zip");
            OfflineUpdater.downloadFile(offlineUpdater, this.$downloadUrl, file3);
            if (file2.exists()) {
                FileUtils.deleteRecursively(file2);
            }
            file2.mkdirs();
            if (this.$incremental) {
                // 增量更新需要当前目录有内容；无法列出目录时仍尝试复制
                String[] entries = file.exists() ? file.list() : new String[0];
                if (entries != null && entries.length == 0) {
                    file3.delete();
                    throw new IllegalStateException("Active directory is empty, cannot apply incremental patch.");
                }
                FileUtils.copyRecursively(file, file2);
            }
            OfflineUpdater.unzipInto(offlineUpdater, file3, file2, path);
            file3.delete();
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "access$getPrefs$p(...)");
            String str = this.$version;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("pending_version", str);
            edit.apply();
            if (z) {
                offlineUpdater.applyTempToActive();
                functionAdapter.invoke(null);
            } else {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "access$getPrefs$p(...)");
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putBoolean("has_pending_update", true);
                edit2.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (z) {
                String message = e.getMessage();
                if (message == null) {
                    message = "update failed";
                }
                functionAdapter.invoke(message);
            }
        }
        return Unit.INSTANCE;
    }
}
