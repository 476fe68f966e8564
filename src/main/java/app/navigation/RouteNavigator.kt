package app.navigation

import android.util.Log
import app.nav.Navigator
import app.screen.ScreenContent
import cafe.adriel.voyager.core.stack.StackEvent

/** The app navigator: a route becomes a web screen for its target URL on the Voyager stack. */
class RouteNavigator(private val navigator: Navigator, private val mapper: RouteMapper) {
    fun navigate(route: String, replace: Boolean) {
        val resolution = mapper.normalizeRoute(route, true)
        mapper.currentRoute = resolution.normalizedRoute
        Log.i("webTrace", "navigate route=$route replace=$replace resolution=$resolution")
        val screen = ScreenContent(resolution.targetUrl)
        val stack = navigator.builder
        // Voyager's push / replaceAll on the navigator's stack
        if (replace) stack.items.clear()
        stack.items.add(screen)
        stack.state.value = if (replace) StackEvent.Replace else StackEvent.Push
    }
}
