// Stand-in for gms tasks.Task (the pending result of an API call).
package tasks;

public final class ApiTask {
    public final Object call;

    public ApiTask(Object call) {
        this.call = call;
    }
}
