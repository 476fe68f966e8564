package app.bridge2;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The pending reload request of the web screen (set by the admin panel, taken by ReloadSignalCoroutine). */
public final class ReloadSignals {
    public static final AtomicLong counter = new AtomicLong();
    public static final MutableStateFlow<ReloadSignal> current = StateFlowKt.MutableStateFlow(null);

    private ReloadSignals() {
    }

    public static void put(String reason, String url) {
        current.setValue(new ReloadSignal(reason, counter.incrementAndGet(), url));
    }
}
