// Stand-in for the unidentified animation host of DelayedCallCoroutine and TimedToggleCoroutine (animator waits as long as the animation runs; nothing is drawn).
package app.ui.layout

import kotlinx.coroutines.delay
import kotlin.math.abs

class AnimationHost {
    val animator = Animator()

    class Animator {
        suspend fun pause(durationMillis: Long) = delay(durationMillis)

        suspend fun animate(from: Long, to: Long) = delay(abs(to - from))
    }
}
