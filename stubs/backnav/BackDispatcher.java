// Stand-in for androidx.activity OnBackPressedDispatcher (its host keeps the registrations).
package backnav;

import tasks.TaskGroup;

public final class BackDispatcher {
    private final Host host = new Host();

    public Host getHost() {
        return host;
    }

    public static final class Host {
        public final TaskGroup tasks = new TaskGroup();
    }
}
