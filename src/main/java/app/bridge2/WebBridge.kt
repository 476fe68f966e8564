/*
 * Runs a request, response and event protocol over JSON between Kotlin code and scripts in a web
 * view. Outgoing calls get a generated id and a deferred stored in pendingCalls until a "response"
 * or "error" message arrives or a timeout coroutine fails it. Incoming requests are sent to the
 * matching entry in handlers on the given scope, and the result or failure is posted back with
 * replyTo set to the request id. Every outgoing message goes through postToWeb, which serializes
 * it with Gson and runs it in the view as script.
 */
package app.bridge2

import app.view.AppWebView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welvitra.come.model.BridgeCode
import com.welvitra.come.model.BridgeMessage
import com.welvitra.come.model.BridgeMeta
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The core WebBridge.
 * Facilitates two-way communication between the native Kotlin host and the HTML Source Web content.
 */
class WebBridge(
    @JvmField val webView: AppWebView,
    private val scope: CoroutineScope
) {
    private val gson = Gson()
    /**
     * Maps request id to its waiting deferred and timeout job; an entry is removed by the reply,
     * by the timeout or when call returns, whichever comes first.
     */
    private val pendingCalls = ConcurrentHashMap<String, PendingCall>()
    /**
     * Action name to suspend handler, which gets the payload and the whole message; for requests
     * its return value becomes the response payload.
     */
    val handlers = ConcurrentHashMap<String, suspend (Any?, BridgeMessage) -> Any?>()
    private val idCounter = AtomicInteger(1)
    val bridgeName = "ComeAppBridge"

    /**
     * Suspends until the web replies to this request; throws BridgeException on a web "error"
     * reply or on timeout.
     */
    suspend fun call(action: String, payload: Any?, timeoutMillis: Long): Any? {
        val id = generateId()
        val deferred = CompletableDeferred<Any?>()
        
        // Fails the deferred with a TIMEOUT code only if no reply has completed it first.
        val timeoutJob = scope.launch {
            delay(timeoutMillis)
            if (deferred.isActive) {
                pendingCalls.remove(id)
                deferred.completeExceptionally(
                    BridgeException(
                        mapOf(
                            "code" to BridgeCode.TIMEOUT.code,
                            "message" to "Call to action '$action' timed out after ${timeoutMillis}ms"
                        )
                    )
                )
            }
        }
        
        pendingCalls[id] = PendingCall(deferred = deferred, timeoutJob = timeoutJob)
        
        val message = BridgeMessage(
            id = id,
            type = "request",
            action = action,
            payload = payload,
            meta = BridgeMeta(timestamp = System.currentTimeMillis(), source = "native")
        )
        postToWeb(message)
        
        // The finally block runs on success, failure or caller cancellation, so no entry or timer
        // outlives the call.
        return try {
            deferred.await()
        } finally {
            pendingCalls.remove(id)
            timeoutJob.cancel()
        }
    }

    /**
     * Emits a one-way event to the Web.
     */
    fun emitEvent(action: String, payload: Serializable?) {
        val id = generateId()
        val message = BridgeMessage(
            id = id,
            type = "event",
            action = action,
            payload = payload,
            meta = BridgeMeta(timestamp = System.currentTimeMillis(), source = "native")
        )
        postToWeb(message)
    }

    fun generateId(): String {
        // Base-36 milliseconds plus a per-bridge counter, so ids made in the same millisecond
        // still differ; with 1295 ms and counter 1 this gives "n-zz-1".
        return "n-${System.currentTimeMillis().toString(36)}-${idCounter.getAndIncrement()}"
    }

    /**
     * Called when message from web is received
     */
    fun onWebMessage(json: String?) {
        // Null or empty input is dropped without logging.
        if (json.isNullOrEmpty()) return
        val type = object : TypeToken<BridgeMessage>() {}.type
        
        val message: BridgeMessage = try {
            // Only JSON syntax errors are caught here; they are logged and the message is ignored.
            gson.fromJson<BridgeMessage>(json, type)!!
        } catch (e: JsonSyntaxException) {
            println("Invalid JSON message from web: $json")
            return
        }

        when (message.type) {
            "response", "error" -> {
                // Replies are matched by meta.replyTo, falling back to the message id when no
                // replyTo is present.
                val targetId = message.meta?.replyTo ?: message.id
                // Removing the entry means a second or late reply for the same id finds nothing
                // and is ignored.
                val pending = pendingCalls.remove(targetId)
                if (pending != null) {
                    pending.timeoutJob.cancel()
                    if (message.type == "response") {
                        pending.deferred.complete(message.payload)
                    } else {
                        pending.deferred.completeExceptionally(BridgeException(message.payload))
                    }
                }
            }
            "request" -> {
                // An unknown action gets an immediate INVALID_ACTION error reply rather than
                // silence.
                val handler = handlers[message.action]
                if (handler == null) {
                    postToWeb(
                        BridgeMessage(
                            id = generateId(),
                            type = "error",
                            action = message.action,
                            payload = mapOf(
                                "code" to BridgeCode.INVALID_ACTION.code,
                                "message" to "No handler for action: ${message.action}"
                            ),
                            meta = BridgeMeta(replyTo = message.id)
                        )
                    )
                    return
                }
                
                // Run the handler and reply with its result
                scope.launch {
                    val result = try {
                        handler(message.payload, message)
                    } catch (e: Exception) {
                        // A handler exception becomes an INTERNAL_ERROR reply carrying the
                        // exception message, or its toString when the message is null.
                        postToWeb(BridgeMessage(generateId(), "error", message.action,
                            mapOf("code" to BridgeCode.INTERNAL_ERROR.code, "message" to (e.message ?: e.toString())),
                            BridgeMeta(replyTo = message.id)))
                        return@launch
                    }
                    postToWeb(
                        BridgeMessage(
                            id = generateId(),
                            type = "response",
                            action = message.action,
                            payload = result,
                            meta = BridgeMeta(replyTo = message.id)
                        )
                    )
                }
            }
            "event" -> {
                // Events get no reply, and events with no handler are ignored.
                handlers[message.action]?.let { handler ->
                    scope.launch { handler(message.payload, message) }
                }
            }
        }
    }

    fun postToWeb(message: BridgeMessage) {
        val json = gson.toJson(message)
        // The JSON is inlined as a script literal; the bridge's own _handleMessage is preferred,
        // with window.postMessage as the fallback.
        val script = """
            (function() {
                const message = new MessageEvent('message', { data: $json });
                if (window.__${bridgeName}__ && typeof window.__${bridgeName}__._handleMessage === 'function') {
                    window.__${bridgeName}__._handleMessage(message);
                } else if (window.postMessage) {
                    window.postMessage($json, '*');
                }
            })();
        """.trimIndent()

        // Queued on the view's thread, so postToWeb can be called from any coroutine or thread.
        webView.post {
            // Execute JavaScript
            webView.evaluateJavascript(script, null)
        }
    }
}
