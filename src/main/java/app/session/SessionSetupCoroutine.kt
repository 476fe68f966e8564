package app.session

import android.util.Log
import api.ApiRequests
import api.DeviceIdProvider
import app.bridge2.DomainSyncRequest
import app.bridge2.DomainManager
import app.bridge2.DomainProbe
import app.device.DeviceAuth
import globals.AppGlobals as StorageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SessionSetupCoroutine(
    private val mode: Int,
    private val stage: Int = 0,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? = invoke()

    suspend fun invoke(): Any? {
        return when (mode) {
            0 -> stage > 0
            1 -> {
                val i = DomainManager.currentDomain
                val domains = DomainManager.domains
                var backupDomain = ""
                val s = i
                // Prefer a non-blank domain other than the main one, else any non-blank domain
                val s2: String? = domains.firstOrNull { domain ->
                    !domain.isBlank() && domain != s
                }
                if (s2 == null) {
                    val s3: String? = domains.firstOrNull { domain ->
                        !domain.isBlank()
                    }
                    if (s3 != null) backupDomain = s3
                } else backupDomain = s2
                val str = backupDomain
                withContext(Dispatchers.IO, DomainProbe(i, str, null))
                Unit
            }
            2 -> {
                StorageHolder.store.remove("debug_admin_domain_override")
                StorageHolder.store.remove("debug_admin_entry_url_override")
                Unit
            }
            3 -> {
                val context = DeviceAuth.appContext
                if (context != null) DeviceAuth.ensureSession(context) else null
            }
            4 -> {
                DomainManager.requests.emit(DomainSyncRequest(DomainManager.currentDomain))
                Unit
            }
            5, 6 -> {
                DomainManager.refresh()
                Unit
            }
            7 -> {
                try {
                    val e2 = DeviceIdProvider.fcmToken
                    val str2 = if (e2 != null) e2 else StorageHolder.store.getString("fcm_token", null)
                    suspendCoroutineUninterceptedOrReturn<Any?> { ApiRequests.bindFcmToken(str2 ?: "", it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("loginSuccess", "failed to bind FCM token ${e.message}")
                }
                Unit
            }
            else -> {
                StorageHolder.store.remove("web_last_renderer_gone_at")
                Unit
            }
        }
    }
}
