// Stand-in for gms GoogleApi: holds the context, API and options; execute() runs a call on a new task.
package api;

import android.content.Context;

import apis.ApiInfo;
import tasks.ApiTask;

public abstract class ApiClientBase {
    public final Context context;
    public final ApiInfo api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClientBase(Context context, ApiInfo api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public ApiTask execute(int method, Object call) {
        return new ApiTask(call);
    }
}
