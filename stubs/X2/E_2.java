// Stand-in for Guava ExecutionSequencer's completion listener (obfuscated as X2.E_2).
package X2;

import com.google.common.util.concurrent.ListenableFuture;

public final class E_2 implements Runnable {
    public final c0_2 taskFuture;
    public final a0_2 outputFuture;
    public final ListenableFuture oldFuture;
    public final ListenableFuture future;
    public final G_2 taskExecutor;

    public E_2(c0_2 taskFuture, a0_2 outputFuture, ListenableFuture oldFuture, ListenableFuture future, G_2 taskExecutor, int kind) {
        this.taskFuture = taskFuture;
        this.outputFuture = outputFuture;
        this.oldFuture = oldFuture;
        this.future = future;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void run() {
        if (taskFuture.isDone()) {
            outputFuture.setFuture(oldFuture);
        } else if (future.isCancelled() && taskExecutor.trySetCancelled()) {
            taskFuture.cancel(false);
        }
    }
}
