// Stand-in for Compose's Recomposer as its effect job's completion sees it (lock, error = closeCause, channel = the state flow).
package app.bridge;

public class Recomposer {
    public final Object lock = new Object();
    public Throwable error;
    public final kotlinx.coroutines.flow.MutableStateFlow channel = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ChannelState.Inactive);
}
