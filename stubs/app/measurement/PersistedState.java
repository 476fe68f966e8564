// Stand-in for gms-measurement's persisted state (the background flag).
package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PersistedState {
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
}
