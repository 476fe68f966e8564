/*
 * Runs device authentication: it builds an identity from the legacy device tag, an install id and
 * the keystore public key, registers it with the backend when needed, fetches a challenge and
 * trades it for a session that authStore persists. ensureSession runs prepareInit, registerDevice,
 * requestChallenge and createSession in that order, under sessionMutex and a timeout, and reports
 * each outcome to analytics. restoreSession rebuilds a stored session without network calls, and
 * buildSignedHeaders uses that session's key to HMAC-sign requests. appContext is shared state,
 * and restoreSession returns null until initialize or ensureSession has set it.
 */
package app.device

import android.content.Context
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import api.DeviceIdProvider
import app.bridge2.Analytics
import app.deviceauth.DeviceAuthStore
import app.startup.AppVersion
import com.welvitra.come.model.ApiResponse
import com.welvitra.come.api.deviceauth.DeviceSessionResponse
import globals.AppGlobals
import crypto.KeyManager
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * 设备认证对外入口。
 * 负责 init → challenge → session 链路编排，以及 Warmup/OkHttp 统一入口。
 */
object DeviceAuth {
    private const val TAG = "DeviceAuth"

    val authStore = DeviceAuthStore()
    internal val keyManager = KeyManager()
    /**
     * Held for the whole chain, so concurrent ensureSession calls cannot interleave registration,
     * challenge and session steps.
     */
    internal val sessionMutex = Mutex()
    @Volatile
    var appContext: Context? = null

    /**
     * Paths of the three chain requests, exposed to Java as a plain static field.
     */
    @JvmField
    val deviceEndpoints = setOf(
        "/user/auth/v1/device/init",
        "/user/auth/v1/device/challenge",
        "/user/auth/v1/device/session",
    )

    /**
     * 初始化并触发首次 device auth 预热。
     */
    fun initialize(context: Context, scope: CoroutineScope) {
        // Stores the application context rather than the caller's, so this singleton does not keep
        // an activity alive.
        appContext = context.applicationContext
        // The result is discarded; ensureSession handles its own failures and returns null.
        scope.launch(Dispatchers.IO) {
            ensureSession(context)
        }
    }

    /**
     * 按顺序确保 init → challenge → session 已完成，超时返回 null。
     */
    suspend fun ensureSession(context: Context, timeoutMs: Long = 3500L, force: Boolean = false): DeviceSession? {
        // Measured before waiting on the mutex, so reported durations include lock wait.
        val start = SystemClock.elapsedRealtime()
        return try {
            // The timeout covers mutex wait plus all network steps. A null returned by
            // createSession is reported below the same way as a timeout.
            val session = withTimeoutOrNull(timeoutMs) { sessionMutex.withLock {
                appContext = context.applicationContext
                val identity = prepareInit()
                registerDevice(identity, force)
                val challenge = requestChallenge(identity)
                createSession(identity, challenge)
            } }
            val duration = SystemClock.elapsedRealtime() - start
            if (session == null) {
                reportSessionResult("timeout", duration, timeoutMs, "device_auth_timeout")
                Log.w(TAG, "ensure session timeout durationMs=$duration timeoutMs=$timeoutMs")
                return session
            }
            reportSessionResult("success", duration, timeoutMs, "ok")
            Log.i(TAG, "ensure session success durationMs=$duration timeoutMs=$timeoutMs")
            session
        } catch (e: CancellationException) {
            // Rethrown so outer cancellation propagates; a timeout inside withTimeoutOrNull
            // becomes null and never reaches here.
            throw e
        } catch (e: Throwable) {
            val duration = SystemClock.elapsedRealtime() - start
            val code = (e as? DeviceAuthException)?.code
            // A device tag that is not yet available is expected early in startup, so it is logged
            // quietly but still reported as a failure.
            if (code == "legacy_device_id_not_ready") {
                Log.d(TAG, "legacy device id is not ready, skip device auth warmup")
            } else {
                Log.w(TAG, "ensure session failed durationMs=$duration reason=${errorReason(e)}", e)
            }
            reportSessionResult("failure", duration, timeoutMs, errorReason(e))
            null
        }
    }

    /**
     * 注册设备身份，并将公钥上报给后端。
     */
    suspend fun registerDevice(identity: DeviceIdentity, force: Boolean) {
        // With force, the stored-registration check is skipped and init is always sent.
        if (!force) {
            val publicKey = AppGlobals.secureStore.getDecryptedString("device_auth_public_key", null)
            val registeredDeviceId = AppGlobals.secureStore.getDecryptedString("device_auth_registered_device_id", null)
            val registeredInstallId = AppGlobals.secureStore.getDecryptedString("device_auth_registered_install_id", null)
            // 已用同一设备、安装和公钥注册过则跳过
            val registeredPublicKey =
                if (publicKey.isNullOrBlank() || registeredDeviceId != identity.deviceId || registeredInstallId != identity.installId) null else publicKey
            if (registeredPublicKey == identity.publicKey) {
                return
            }
        }
        val response = runLogged("device_init") { initDevice(identity) } as ApiResponse<*>
        if (response.code != 0) {
            // A non-blank msg becomes the error code; otherwise code 7 gives
            // "device_auth_device_init_failed_7".
            val code = response.msg.ifBlank { "device_auth_device_init_failed_${response.code}" }
            throw DeviceAuthException(code, "device_init failed: code=${response.code} msg=${response.msg}")
        }
        // Saved only after a successful init.
        authStore.saveRegistration(identity.deviceId, identity.installId, identity.publicKey)
    }

    /**
     * 拉取设备挑战码。
     */
    suspend fun requestChallenge(identity: DeviceIdentity): Any? {
        // Throws unless code is 0 and data is present; the challenge is passed to createSession
        // untouched.
        return unwrapResponse(
            runLogged("device_challenge") {
                requestDeviceChallenge(identity)
            } as ApiResponse<*>,
            "device_challenge",
        )
    }

    internal suspend fun prepareInit(): DeviceIdentity {
        // This error code is what ensureSession treats as a quiet skip.
        val legacyDeviceId = DeviceIdProvider.getDeviceTag()
            ?.takeIf { it.isNotBlank() }
            ?: throw DeviceAuthException("legacy_device_id_not_ready", "legacy device id is not ready")
        // Runs before the install id is read, so anything it clears affects the id returned next.
        authStore.clearIfDeviceChanged(legacyDeviceId)
        val installId = authStore.getOrCreateInstallId().also {
            AppGlobals.secureStore.putEncrypted("device_auth_install_id", it)
        }
        // NO_WRAP avoids line breaks; restoreSession encodes the same way, so stored and current
        // keys compare equal.
        val publicKeyBase64 = Base64.encodeToString(keyManager.keyPair().public.encoded, Base64.NO_WRAP)
        return DeviceIdentity(
            deviceId = legacyDeviceId,
            installId = installId,
            publicKey = publicKeyBase64,
        )
    }

    private suspend fun createSession(identity: DeviceIdentity, challenge: Any?): DeviceSession? {
        val data = unwrapResponse(
            runLogged("device_session") {
                deviceSession(identity, challenge)
            } as ApiResponse<*>,
            "device_session",
        )
        // Any other data type yields null.
        if (data is DeviceSessionResponse) {
            return authStore.saveSession(identity, data)
        }
        return null
    }

    internal fun unwrapResponse(response: ApiResponse<*>, operation: String): Any? {
        // A zero code with null data also throws; the fallback code embeds the operation, e.g.
        // "device_auth_device_challenge_failed_3".
        if (response.code != 0 || response.data == null) {
            throw DeviceAuthException(
                response.msg.ifBlank { "device_auth_${operation}_failed_${response.code}" },
                "$operation failed: code=${response.code} msg=${response.msg}",
            )
        }
        return response.data
    }

    /**
     * 恢复已持久化的 device runtime。
     */
    @JvmStatic
    fun restoreSession(): DeviceSession? {
        // Returns null until a context has been stored.
        val context = appContext ?: return null
        appContext = context.applicationContext
        val legacyDeviceId = DeviceIdProvider.getDeviceTag()
            ?.takeIf { it.isNotBlank() }
            ?: return null
        val persistedDeviceId = AppGlobals.secureStore.getDecryptedString("device_auth_device_id", null)
        // A stored device id that differs from the current tag blocks restore; a null or blank one
        // does not.
        if (persistedDeviceId != null && persistedDeviceId.isNotBlank() && persistedDeviceId != legacyDeviceId) {
            return null
        }
        val installId = authStore.getOrCreateInstallId()
        val publicKey = Base64.encodeToString(keyManager.keyPair().public.encoded, Base64.NO_WRAP)
        // Lookup uses the current device id, install id and public key, and expired or invalid
        // sessions are dropped.
        return authStore.loadSession(legacyDeviceId, installId, publicKey)
            ?.takeIf { it.isValid() }
    }

    /**
     * 为设备请求生成会话签名请求头（HMAC-SHA256）。
     */
    @JvmStatic
    fun buildSignedHeaders(
        session: DeviceSession,
        method: String,
        path: String,
        query: String?,
        body: ByteArray,
    ): Map<String, String> {
        // Unix time in seconds, not milliseconds.
        val timestamp = (System.currentTimeMillis() / 1000L).toString()
        // A 32-character hex nonce per request.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        // Lowercase hex SHA-256 of the body; an empty body still gives the hash of empty input.
        val bodyHash = MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { "%02x".format(it) }
        val upperMethod = method.uppercase(Locale.US)
        val queryValue = query ?: ""
        // Newline-joined fields, e.g. "GET\n/a\n\n<ts>\n<nonce>\n<hash>" when query is null; the
        // server must rebuild exactly this string.
        val canonical = listOf(upperMethod, path, queryValue, timestamp, nonce, bodyHash).joinToString("\n")
        val mac = Mac.getInstance("HmacSHA256")
        // Whitespace is stripped so a line-wrapped Base64 key still decodes.
        val secret = Regex("\\s+").replace(session.sessionKey, "")
        mac.init(SecretKeySpec(Base64.decode(secret, Base64.DEFAULT), "HmacSHA256"))
        val signature = mac.doFinal(canonical.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        return mapOf(
            "X-Device-Session-Id" to session.sessionId,
            "X-Device-Timestamp" to timestamp,
            "X-Device-Nonce" to nonce,
            "X-Device-Body-SHA256" to bodyHash,
            "X-Device-Signature" to signature,
        )
    }

    /**
     * 清理本地持久化的 device auth 运行态。
     */
    suspend fun resetKeys() {
        // Keystore deletion failures are ignored so the store fields below are still cleared.
        runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(keyManager.keyAlias)
        }
        authStore.clearSessionFields()
        authStore.clearRegistration()
    }

    private fun reportSessionResult(result: String, durationMs: Long, timeoutMs: Long, reason: String) {
        val payload = JSONObject()
        payload.put("result", result)
        payload.put("reason", reason)
        payload.put("duration_ms", durationMs)
        payload.put("timeout_ms", timeoutMs)
        // Channel is always "normal" here.
        payload.put("channel", "normal")
        payload.put("application_id", AppVersion.applicationId)
        Analytics.track("device_auth_session_result", payload)
    }

    /**
     * Logs timing and rethrows every error, cancellation included, so callers see the original
     * exception.
     */
    internal suspend fun <T> runLogged(operation: String, block: suspend () -> T): T {
        val start = SystemClock.elapsedRealtime()
        return try {
            block().also {
                Log.i(TAG, "$operation success durationMs=${SystemClock.elapsedRealtime() - start}")
            }
        } catch (e: Throwable) {
            Log.w(TAG, "$operation failed durationMs=${SystemClock.elapsedRealtime() - start} reason=${errorReason(e)}", e)
            throw e
        }
    }

    internal fun errorReason(throwable: Throwable): String {
        // Falls back to the class name, and to "unknown_error" when that is blank, as for
        // anonymous classes.
        return (throwable as? DeviceAuthException)?.code ?: throwable::class.java.simpleName.ifBlank { "unknown_error" }
    }

}
