// Stand-in for Guava's TrustedListenableFutureTask (package-private there; obfuscated as X2.c0_2; t = the task it runs).
package X2;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.RunnableFuture;

public final class c0_2 extends AbstractFuture<Object> implements RunnableFuture<Object> {
    public volatile Runnable t;

    @Override
    public void run() {
        Runnable task = t;
        if (task != null) {
            task.run();
        }
        t = null;
    }

    @Override
    public boolean setFuture(ListenableFuture<?> future) {
        return super.setFuture((ListenableFuture) future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
