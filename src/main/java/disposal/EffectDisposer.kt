package disposal

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.compose.runtime.DisposableEffectResult

/**
 * Results of DisposableEffects (R8 merged them): kind 1 leaves fullscreen video on [target] (the activity): the
 * orientation is free again and the system bars show; kind 3 belongs to a library effect with nothing to undo.
 */
class EffectDisposer(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun run() {
        if (kind != 1) return
        val activity = target as Activity? ?: return
        Log.i("webTrace", "screenMode exit")
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}
