// Stand-in for gms GoogleApi: holds the context; execute() runs a call on a new task.
package api;

import android.content.Context;

import apis.ApiInfo;
import tasks.ApiTask;

public abstract class ApiClientBase {
    public final Context context;

    public ApiClientBase(Context context, ApiInfo api, ApiOptions options, ApiSettings settings) {
        this.context = context;
    }

    public ApiTask execute(int method, Object call) {
        return new ApiTask(call);
    }
}
