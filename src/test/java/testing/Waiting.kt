// Test helper: run the paused main looper until a condition holds.
package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, letting background work go on, until [what] gives a value (at most 20 s; else null). */
fun <T> waitFor(what: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        what()?.let { return it }
        Thread.sleep(20)
    }
    return null
}
