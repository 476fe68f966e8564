package tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

import offline.OfflineUpdater;

/**
 * Suspend block launched on the updater's scope after a staged update has been applied (kind 2): removes the
 * "_backup" copy of the previous site, under the updater's lock so that it can't race a newer apply.
 */
public final class ApplyTempBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfflineUpdater updater;
    public final int kind;

    public ApplyTempBlock(OfflineUpdater updater, Continuation continuation, int kind) {
        super(2, continuation);
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyTempBlock(updater, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyTempBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        synchronized (updater) {
            if (updater.backupDir.exists()) {
                FilesKt.deleteRecursively(updater.backupDir);
            }
        }
        return Unit.INSTANCE;
    }
}
