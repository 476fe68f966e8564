package app.startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay

/**
 * The startup gate: [app.webscreen.IdleState] while the startup checks run, [app.webscreen.RouteState] when the
 * route screen may show, [app.webscreen.ErrorState] when human verification is needed, and
 * [app.webscreen.StartupReady] once startup is done.
 */
abstract class StartupState {
    companion object {
        const val SPLASH_ANIMATION_MS = 1200L

        /** The splash: runs its animation, then calls [onAnimationFinished]. Nothing is drawn. */
        @JvmStatic
        @Composable
        fun render(onAnimationFinished: Function0<*>, composer: Any?, changed: Int) {
            LaunchedEffect(onAnimationFinished) {
                delay(SPLASH_ANIMATION_MS)
                onAnimationFinished.invoke()
            }
        }

        /** Library content lambdas R8 merged here (ComposeLambda2): they read their value. */
        @JvmStatic
        fun renderPrimary(block: Function0<*>, composer: Any?, changed: Int) {
            block.invoke()
        }

        @JvmStatic
        fun renderSecondary(block: Function0<*>, composer: Any?, changed: Int) {
            block.invoke()
        }

        /** Guava's Strings.lenientFormat (R8 merged it here). */
        @JvmStatic
        fun format(template: String?, vararg args: Any?): String =
            com.google.common.base.Strings.lenientFormat(template, *args)
    }
}
