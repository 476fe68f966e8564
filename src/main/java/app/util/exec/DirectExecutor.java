/*
 * Executor that runs each task at once on the calling thread, before execute returns. Exceptions
 * thrown by the task propagate to the caller.
 */
package app.util.exec;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE;

    @Override
    public final void execute(Runnable command) {
        command.run();
    }

    static {
        INSTANCE = new DirectExecutor();
    }
}
