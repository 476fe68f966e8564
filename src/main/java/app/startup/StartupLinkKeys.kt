package app.startup

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicLong

/** A route handed to the running web screen (a new intent); [id] tells repeated links apart. */
data class StartupLink(val id: Long, val route: String)

object StartupLinkKeys {
    private val counter = AtomicLong()

    @JvmField
    val pendingLink = MutableStateFlow<StartupLink?>(null)

    @JvmStatic
    fun publish(route: String) {
        pendingLink.value = StartupLink(counter.incrementAndGet(), route)
    }
}
