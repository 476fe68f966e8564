@file:JvmName("RouteScreens")
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.bridge2.TokenRequester
import app.navigation.LocalRouteMapper
import app.navigation.LocalRouteNavigator
import app.navigation.RouteMapper
import app.navigation.RouteNavigator
import app.startup.MainAppComposedEvent
import app.startup.SplashFinishedTracker
import app.startup.StartupGateCoroutine
import app.startup.StartupState
import app.startup.VerificationContent
import app.webscreen.ErrorState
import app.webscreen.IdleState
import app.webscreen.MainViewModel
import app.webscreen.RouteState
import app.webscreen.StartupReady
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope

/** How long the device session may take before the startup goes on (reported with main_app_composed). */
const val AUTH_TIMEOUT_MS = 3500L

/**
 * The root screen: the startup UI over the gate of [viewModel]. While the startup checks run the splash shows;
 * then the route screen for [route] (the splash stays until its animation has ended), or the human-verification
 * page.
 */
@Composable
fun StartupRoot(route: String, viewModel: MainViewModel, mapper: RouteMapper, screenClass: Class<*>) {
    val ui = viewModel.uiState.collectAsState().value
    val gate = ui.gate
    val state: StartupState = when (gate) {
        is ErrorState -> gate
        is StartupReady -> RouteState
        else -> IdleState
    }
    val splashVisible = remember { mutableStateOf(true) }
    val animationDone = remember { mutableStateOf(false) }
    val tokenSession = TokenRequester.activeSession.collectAsState()

    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(route, block = MainAppComposedEvent(route, AUTH_TIMEOUT_MS, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(gate) { StartupGateCoroutine(gate, MainViewModel.SPLASH_FORCE_CONTINUE_MS, viewModel).run() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(gate, animationDone.value,
        block = SplashFinishedTracker(gate, animationDone as C.j0_2<*>, splashVisible as C.j0_2<*>, route, null)
            as suspend CoroutineScope.() -> Unit)

    VerificationContent(state, route, mapper, screenClass, viewModel, splashVisible as C.j0_2<*>,
        animationDone as C.j0_2<*>, tokenSession as C.e1_2<*>, 1).invoke(currentComposer, 0)
}

/** The route screen: a Voyager navigator that starts at a [screenClass] screen for the route's target URL. */
@Composable
fun RouteHost(route: String, mapper: RouteMapper, screenClass: Class<*>) {
    val start = remember(route) {
        val resolution = mapper.normalizeRoute(route, false)
        screenClass.getConstructor(String::class.java).newInstance(resolution.targetUrl) as Screen
    }
    Navigator(start) { navigator ->
        val routeNavigator = remember(navigator) { RouteNavigator(navigator, mapper) }
        CompositionLocalProvider(LocalRouteNavigator.provides(routeNavigator), LocalRouteMapper.provides(mapper)) {
            CurrentScreen()
        }
    }
}
