package app.bridge2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicLong

/** A running human-verification request (also read as TokenState); [token] is its id as text. */
data class TokenSession(@JvmField val id: Long) {
    @JvmField
    val token: String = id.toString()
}

/** Human-verification tokens: the startup UI shows the verification page while [activeSession] is set. */
object TokenRequester {
    private val ids = AtomicLong()

    @JvmField
    val activeSession = MutableStateFlow<TokenSession?>(null)

    @JvmField
    @Volatile
    var pendingToken: CompletableDeferred<String?>? = null

    /** Shows the verification page and waits for its token (null on failure, or when a newer request takes the page). */
    suspend fun request(): String? {
        val deferred = CompletableDeferred<String?>()
        synchronized(this) {
            pendingToken?.complete(null)
            pendingToken = deferred
            activeSession.value = TokenSession(ids.incrementAndGet())
        }
        return try {
            deferred.await()
        } finally {
            synchronized(this) {
                if (pendingToken === deferred) {
                    activeSession.value = null
                    pendingToken = null
                }
            }
        }
    }
}
