/*
 * A suspend function object that, when run as a coroutine block, pauses the host's animator for
 * the given duration.
 */
package app.ui.layout

import kotlinx.coroutines.CoroutineScope

class DelayedCallCoroutine(
    val parentScope: AnimationHost,
    val duration: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        parentScope.animator.pause(duration)
    }
}
