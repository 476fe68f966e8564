/*
 * Coroutine body that ends the splash once startup is ready and its animation has finished. Each
 * run through e gets a fresh copy from k holding the same state and flags. m checks three
 * conditions: the startup state is a StartupReady, animationDone is true, and splashVisible is
 * true. When all three hold, it logs splash_finished with the ready reason and then sets
 * splashVisible to false.
 */
package app.startup;

import app.bridge2.Analytics;
import app.startup.StartupState;
import app.webscreen.StartupReady;

import C.j0_2;

import org.json.JSONObject;

public final class SplashFinishedTracker extends k4.i_2 implements r4.e {
    public final StartupState startupState;
    public final j0_2 animationDone;
    public final j0_2 splashVisible;
    public final String startRoute;

    public SplashFinishedTracker(StartupState startupState, j0_2 animationDone, j0_2 splashVisible, String startRoute, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.startupState = startupState;
        this.animationDone = animationDone;
        this.splashVisible = splashVisible;
        this.startRoute = startRoute;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((SplashFinishedTracker) k((kotlin.coroutines.Continuation) obj2, coroutineScope)).m(e4.n_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation k(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SplashFinishedTracker(this.startupState, this.animationDone, this.splashVisible, this.startRoute, continuation);
    }

    @Override
    public final Object m(Object obj) {
        try {
            g.a_2.b0(obj);
            StartupState startupState = this.startupState;
            // Any state other than StartupReady becomes null here, which skips the whole block.
            StartupReady ready = startupState instanceof StartupReady ? (StartupReady) startupState : null;
            kotlin.Unit unit = e4.n_2.a;
            // splashVisible must be true and is cleared below. A later run after the splash is
            // hidden therefore logs nothing more, unless something sets the flag true again.
            if (ready != null && (Boolean) this.animationDone.getValue() && (Boolean) this.splashVisible.getValue()) {
                j0_2 isSplashVisible = this.splashVisible;
                String startRoute = this.startRoute;
                JSONObject event = new JSONObject();
                event.put("start_route", startRoute);
                event.put("startup_ready_reason", ready.reason);
                // finish_source is a fixed label naming this path, the only one in this class that
                // hides the splash.
                event.put("finish_source", "startup_ready_after_animation");
                Analytics.track("splash_finished", event);
                // The flag is cleared only after the event is tracked, so a throwing put leaves
                // the splash visible.
                isSplashVisible.setValue(Boolean.FALSE);
            }
            return unit;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
