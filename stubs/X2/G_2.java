// Stand-in for Guava ExecutionSequencer.TaskNonReentrantExecutor (private there; obfuscated as X2.G_2; m = delegate executor, l = sequencer).
package X2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class G_2 extends AtomicReference<F_2> implements Executor {
    public Executor m;
    public Object l;

    public G_2(F_2 state) {
        super(state);
    }

    public final boolean trySetCancelled() {
        return compareAndSet(F_2.NOT_RUN, F_2.CANCELLED);
    }

    @Override
    public void execute(Runnable task) {
        if (get() == F_2.CANCELLED) {
            return;
        }
        m.execute(task);
    }
}
