package app.startup;

import app.bridge2.Analytics;

import org.json.JSONObject;

public final class MainAppComposedEvent extends k4.i_2 implements r4.e {
    public final String startRoute;
    public final long authTimeoutMs;

    public MainAppComposedEvent(String startRoute, long authTimeoutMs, i4.c_2 continuation) {
        super(2, continuation);
        this.startRoute = startRoute;
        this.authTimeoutMs = authTimeoutMs;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        C4.w_2 coroutineScope = (C4.w_2) obj;
        return ((MainAppComposedEvent) k((i4.c_2) obj2, coroutineScope)).m(e4.n_2.a);
    }

    @Override
    public final i4.c_2 k(i4.c_2 continuation, Object obj) {
        return new MainAppComposedEvent(this.startRoute, this.authTimeoutMs, continuation);
    }

    @Override
    public final Object m(Object obj) {
        try {
            j4.a_2 coroutineSingletons = j4.a_2.COROUTINE_SUSPENDED;
            g.a_2.b0(obj);
            JSONObject event = new JSONObject();
            String startRoute = this.startRoute;
            event.put("start_route", startRoute);
            event.put("splash_force_continue_ms", 8000L);
            event.put("auth_timeout_ms", this.authTimeoutMs);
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
