// Stand-in for an unidentified library object whose m(Runnable) hands the task to its executor (TaskRunner kind 7).
package m2;

import java.util.concurrent.Executor;

public final class h_2 {
    private final Executor executor;

    public h_2(Executor executor) {
        this.executor = executor;
    }

    public void m(Runnable task) {
        executor.execute(task);
    }
}
