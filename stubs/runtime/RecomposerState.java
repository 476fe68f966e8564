// Stand-in for Compose's Recomposer under FunctionAdapter's names (runnerJob, state = the state flow, workContinuation, closeCause); compile-only: the runtime here recomposes hosts directly.
package runtime;

public final class RecomposerState extends app.bridge.Recomposer {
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
    public final class StateFlow {
        public void updateState(Object expected, app.bridge.ChannelState state) {
            channel.setValue(state);
        }
    }

    public RunnerJob runnerJob;
    public final StateFlow state = new StateFlow();
    public Object workContinuation;
    public Throwable closeCause;
}
