/*
 * Runs one session-setup step, chosen by the mode given at construction, as a suspend block that
 * can be passed to a coroutine builder expecting a CoroutineScope receiver. Each call checks mode
 * once. Depending on mode, it probes or resyncs domains, clears stored overrides, ensures a device
 * session or binds the FCM token. Modes 0 and 3 return a value; every other mode returns Unit.
 */
package app.session

import android.util.Log
import api.ApiRequests
import api.DeviceIdProvider
import app.bridge2.DomainSyncRequest
import app.bridge2.DomainManager
import app.bridge2.DomainProbe
import app.device.DeviceAuth
import globals.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SessionSetupCoroutine(
    private val mode: Int,
    private val stage: Int = 0,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * Ignores the scope and delegates to the no-argument invoke, so the same object works as a
     * coroutine block and as a direct suspend call.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = invoke()

    suspend fun invoke(): Any? {
        return when (mode) {
            // This is the only place stage is read; the result is true for any positive stage.
            0 -> stage > 0
            1 -> {
                val mainDomain = DomainManager.currentDomain
                val domains = DomainManager.domains
                var backupDomain = ""
                // Prefer a non-blank domain other than the main one, else any non-blank domain
                val otherDomain: String? = domains.firstOrNull { domain ->
                    !domain.isBlank() && domain != mainDomain
                }
                // With domains ["", "a", "b"] and main "a", the backup is "b". With only ["a"],
                // the backup falls back to "a" itself. If every entry is blank, the backup stays
                // blank.
                if (otherDomain == null) {
                    val anyDomain: String? = domains.firstOrNull { domain ->
                        !domain.isBlank()
                    }
                    if (anyDomain != null) backupDomain = anyDomain
                } else backupDomain = otherDomain
                // Suspends on the IO dispatcher until the probe finishes; its result is dropped.
                withContext(Dispatchers.IO, DomainProbe(mainDomain, backupDomain, null))
                Unit
            }
            2 -> {
                AppGlobals.store.remove("debug_admin_domain_override")
                AppGlobals.store.remove("debug_admin_entry_url_override")
                Unit
            }
            3 -> {
                val context = DeviceAuth.appContext
                // Returns null without attempting a session when no app context is held.
                if (context != null) DeviceAuth.ensureSession(context) else null
            }
            4 -> {
                DomainManager.requests.emit(DomainSyncRequest(DomainManager.currentDomain))
                Unit
            }
            // Modes 5 and 6 behave identically.
            5, 6 -> {
                DomainManager.refresh()
                Unit
            }
            7 -> {
                try {
                    val fcmToken = DeviceIdProvider.fcmToken
                    // The provider's token wins, and the stored fcm_token is read only when it is
                    // null; with neither available, the bind call is still made.
                    val token = if (fcmToken != null) fcmToken else AppGlobals.store.getString("fcm_token", null)
                    // Suspends until bindFcmToken resumes the continuation, or uses its direct
                    // return value.
                    suspendCoroutineUninterceptedOrReturn<Any?> { ApiRequests.bindFcmToken(token ?: "", it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("loginSuccess", "failed to bind FCM token ${e.message}")
                }
                Unit
            }
            else -> {
                AppGlobals.store.remove("web_last_renderer_gone_at")
                Unit
            }
        }
    }
}
