// Stand-in for androidx.activity compose BackHandler state (task group or dispatcher).
package backhost;

import backnav.BackDispatcher;
import tasks.TaskGroup;

public final class BackHandlerState {
    public final TaskGroup taskGroup;
    public final BackDispatcher dispatcher;

    public BackHandlerState(TaskGroup taskGroup, BackDispatcher dispatcher) {
        this.taskGroup = taskGroup;
        this.dispatcher = dispatcher;
    }
}
