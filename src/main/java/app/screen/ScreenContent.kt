/*
 * A Voyager screen that shows web content for its url through a WebScreenModel built once from
 * composition locals and the Activity-scoped MainViewModel. Three effects feed that model: changes
 * to the view model's current url trigger navigation, a pending startup link triggers internal
 * navigation, and each new reload signal runs ReloadSignalCoroutine. The content itself is drawn
 * by WebScreenContent on a full-size black surface.
 */
package app.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.State
import app.bridge2.ReloadSignals
import app.navigation.LocalRouteMapper
import app.navigation.LocalRouteNavigator
import app.startup.StartupLinkKeys
import app.webscreen.MainViewModel
import app.webscreen.WebScreenModel
import app.webview.FileChooserLocals.LocalFileChooserHandler
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.CoroutineScope

class ScreenContent(@JvmField val url: String) : Screen {

    /**
     * uniqueScreenKey gives every instance its own key, so two screens with the same url are still
     * kept apart in the navigator stack.
     */
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val context        = LocalContext.current
        val routeNavigator = LocalRouteNavigator.current
        val routeMapper    = LocalRouteMapper.current

        // The cast throws ClassCastException if the provided handler is not a FileChooserHandler.
        val fileChooserHandler = LocalFileChooserHandler.current as app.webview.FileChooserHandler
        val navigator          = LocalNavigator.currentOrThrow
        // Using the context as the store owner scopes the view model to the Activity, so every
        // screen shares the same instance; the cast throws if the context is not a
        // ViewModelStoreOwner.
        val viewModel          = viewModel<MainViewModel>(
            viewModelStoreOwner = context as ViewModelStoreOwner
        )
        val urlState = viewModel.currentUrl.collectAsState()

        val startupLink by StartupLinkKeys.pendingLink.collectAsState()
        val reloadSignal = ReloadSignals.current.collectAsState()

        // rememberScreenModel builds the model once per screen and keeps it across recompositions,
        // so the constructor arguments are only those seen on first composition.
        val webScreenModel = rememberScreenModel {
            WebScreenModel(context, url, routeNavigator, routeMapper, fileChooserHandler)
        }

        // Rebinding after every successful composition keeps the model on the current file chooser
        // handler, since the one passed to its constructor is never refreshed.
        SideEffect {
            webScreenModel.bindFileChooser(fileChooserHandler)
        }

        // The effect restarts whenever the url changes, and a blank url skips navigation entirely.
        LaunchedEffect(urlState.value) {
            if (urlState.value.isNotBlank())
                webScreenModel.navigateTo(
                    routeMapper.mapUrl(urlState.value),
                    navigator,
                    this@ScreenContent,
                    viewModel
                )
        }

        // Keying on the link id reruns the effect for each new link and does nothing while no link
        // is pending.
        LaunchedEffect(startupLink?.id) {
            startupLink?.let { link ->
                webScreenModel.onInternalNavigate(
                    link,
                    routeMapper
                )
            }
        }

        // Each new reload value cancels the running block and starts it again.
        LaunchedEffect(reloadSignal.value,
            block = ReloadSignalCoroutine(webScreenModel, routeMapper, reloadSignal as State<*>, null) as suspend CoroutineScope.() -> Unit)

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Black
        ) {
            WebScreenContent(model = webScreenModel)
        }
    }
}
