/*
 * Coroutine body that logs a main_app_composed analytics event when run. The event carries the
 * start route, the splash force-continue delay taken from MainViewModel, and the auth timeout. e
 * obtains a fresh instance bound to the given continuation through k and then runs that instance's
 * m. The only state each copy holds is the two values it was built with.
 */
package app.startup;

import app.bridge2.Analytics;
import app.webscreen.MainViewModel;

import org.json.JSONObject;

public final class MainAppComposedEvent extends k4.i_2 implements r4.e {
    public final String startRoute;
    public final long authTimeoutMs;

    public MainAppComposedEvent(String startRoute, long authTimeoutMs, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.startRoute = startRoute;
        this.authTimeoutMs = authTimeoutMs;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // The scope is only cast. Each call runs a new copy built by k, so no run reuses the state
        // of this instance.
        return ((MainAppComposedEvent) k((kotlin.coroutines.Continuation) obj2, coroutineScope)).m(e4.n_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation k(kotlin.coroutines.Continuation continuation, Object obj) {
        return new MainAppComposedEvent(this.startRoute, this.authTimeoutMs, continuation);
    }

    @Override
    public final Object m(Object obj) {
        try {
            // The incoming result is handed to g.a_2.b0 first, before the event is built.
            g.a_2.b0(obj);
            JSONObject event = new JSONObject();
            String startRoute = this.startRoute;
            event.put("start_route", startRoute);
            event.put("splash_force_continue_ms", MainViewModel.SPLASH_FORCE_CONTINUE_MS);
            event.put("auth_timeout_ms", this.authTimeoutMs);
            // Any JSONException thrown by put escapes through rethrow unchanged, so
            // Analytics.track runs only when all three fields were added.
            Analytics.track("main_app_composed", event);
            return e4.n_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
