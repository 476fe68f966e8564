package util

import android.app.Activity
import android.util.Log

/** Fullscreen video: turns the activity to [orientation] (6 = sensor landscape); [tag] names the step in the log. */
fun Activity.applyScreenMode(orientation: Int, tag: String) {
    Log.i("webTrace", "screenMode $tag orientation=$orientation")
    requestedOrientation = orientation
}
