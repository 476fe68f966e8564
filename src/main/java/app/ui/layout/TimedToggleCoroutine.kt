/*
 * A suspend function object that animates the host's animator between zero and duration, running
 * forward unless reverse is set.
 */
package app.ui.layout

import kotlinx.coroutines.CoroutineScope

class TimedToggleCoroutine(
    val reverse: Boolean,
    val parentScope: AnimationHost,
    val duration: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        if (!reverse) {
            // From 0 to duration.
            parentScope.animator.animate(0L, duration)
        } else {
            // From duration to 0.
            parentScope.animator.animate(duration, 0L)
        }
    }
}
