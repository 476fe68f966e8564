package app.bridge2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/** A native call to the page waiting for its reply. */
class PendingCall(val deferred: CompletableDeferred<Any?>, val timeoutJob: Job)

/** A bridge call answered with "error" (or timed out); [payload] holds code and message. */
class BridgeException(val payload: Any?) : Exception(payload?.toString())
