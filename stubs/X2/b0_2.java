// Stand-in for Guava's TrustedListenableFutureTask.TrustedFutureInterruptibleAsyncTask (obfuscated as X2.b0_2): runs the AsyncCallable into its task.
package X2;

import com.google.common.util.concurrent.AsyncCallable;

public final class b0_2 implements Runnable {
    public final c0_2 owner;
    public final AsyncCallable callable;

    public b0_2(c0_2 owner, AsyncCallable callable) {
        this.owner = owner;
        this.callable = callable;
    }

    @Override
    public void run() {
        if (owner.isDone()) {
            return;
        }
        try {
            owner.setFuture(callable.call());
        } catch (Throwable t) {
            owner.setException(t);
        }
    }
}
