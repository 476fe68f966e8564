package app.tasks

import android.util.Log
import app.bridge2.Analytics
import app.startup.StartupState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Runs when the startup UI shows the route screen for [route]: reports it. */
class NavigationTask(
    private val route: String,
    private val state: StartupState,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        Log.i("webTrace", "route screen shown route=$route gate=${state.javaClass.simpleName}")
        Analytics.track("startup_route_shown", JSONObject().put("start_route", route)
            .put("startup_gate", state.javaClass.simpleName))
    }
}
