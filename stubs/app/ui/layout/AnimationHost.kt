// Stand-in for the unidentified animation host of DelayedCallCoroutine and TimedToggleCoroutine (animator: a time value
// moved from one point to another over the time between them; nothing is drawn).
package app.ui.layout

import kotlinx.coroutines.delay
import kotlin.math.abs

class AnimationHost {
    val animator = Animator()

    class Animator {
        @Volatile
        var value = 0L

        suspend fun pause(durationMillis: Long) = delay(durationMillis)

        suspend fun animate(from: Long, to: Long) {
            value = from
            delay(abs(to - from))
            value = to
        }
    }
}
