// Stand-in for gms' listening decorator over a ScheduledExecutorService.
package concurrent;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorAdapter implements SchedulingService {
    public final ScheduledExecutorService delegate;

    public ScheduledExecutorAdapter(ScheduledExecutorService delegate) {
        this.delegate = delegate;
    }
}
