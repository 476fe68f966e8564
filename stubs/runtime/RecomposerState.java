// Stand-in for Compose's Recomposer as its effect-job completion sees it (lock, runnerJob, state, workContinuation, closeCause; compile-only: the runtime here recomposes hosts directly).
package runtime;

public final class RecomposerState {
    /** The runner job: cancel, onCompletion = invokeOnCompletion. */
    public static final class RunnerJob {
        public final kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);

        public void cancel(java.util.concurrent.CancellationException cause) {
            job.cancel(cause);
        }

        public void onCompletion(kotlin.jvm.functions.Function1 handler) {
            job.invokeOnCompletion(handler);
        }
    }

    /** The state flow: updateState(expected, new). */
    public static final class StateFlow {
        public volatile app.bridge.ChannelState value = app.bridge.ChannelState.Inactive;

        public void updateState(Object expected, app.bridge.ChannelState state) {
            value = state;
        }
    }

    public final Object lock = new Object();
    public RunnerJob runnerJob;
    public final StateFlow state = new StateFlow();
    public Object workContinuation;
    public Throwable closeCause;
}
