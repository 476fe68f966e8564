package app.deviceauth

import app.device.DeviceIdentity
import app.device.DeviceSession
import com.welvitra.come.api.deviceauth.DeviceSessionResponse
import globals.AppGlobals
import java.util.UUID

/** Device-auth state kept in the encrypted store: the registration (device, install, public key) and the session. */
class DeviceAuthStore {
    private fun get(key: String): String? = AppGlobals.secureStore.getDecryptedString(key, null)?.takeIf { it.isNotBlank() }

    private fun remove(vararg keys: String) {
        val editor = AppGlobals.secureStore.getPreferences().edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }

    suspend fun saveRegistration(deviceId: String, installId: String, publicKey: String) {
        AppGlobals.secureStore.putEncrypted("device_auth_registered_device_id", deviceId)
        AppGlobals.secureStore.putEncrypted("device_auth_registered_install_id", installId)
        AppGlobals.secureStore.putEncrypted("device_auth_public_key", publicKey)
    }

    /** Drops registration and session made for another device id, then records [deviceId] as the owner. */
    suspend fun clearIfDeviceChanged(deviceId: String) {
        val owner = get("device_auth_device_id")
        if (owner != null && owner != deviceId) {
            clearSessionFields()
            clearRegistration()
        }
        if (owner != deviceId) AppGlobals.secureStore.putEncrypted("device_auth_device_id", deviceId)
    }

    /** The stored install id, or a new one (the caller stores it). */
    fun getOrCreateInstallId(): String = get("device_auth_install_id") ?: UUID.randomUUID().toString()

    suspend fun saveSession(identity: DeviceIdentity, data: DeviceSessionResponse): DeviceSession {
        val session = DeviceSession(
            identity.deviceId,
            identity.installId,
            data.deviceSessionId,
            data.sessionKey,
            System.currentTimeMillis() + data.expiresIn * 1000L,
        )
        save(session, identity.publicKey)
        return session
    }

    suspend fun save(session: DeviceSession, publicKey: String) {
        AppGlobals.secureStore.putEncrypted("device_auth_session_id", session.sessionId)
        AppGlobals.secureStore.putEncrypted("device_auth_session_key", session.sessionKey)
        AppGlobals.secureStore.putEncrypted("device_auth_session_expires_at", session.expiresAtMs.toString())
        AppGlobals.secureStore.putEncrypted("device_auth_session_device_id", session.deviceId)
        AppGlobals.secureStore.putEncrypted("device_auth_session_install_id", session.installId)
        AppGlobals.secureStore.putEncrypted("device_auth_session_public_key", publicKey)
    }

    fun isSessionMatching(deviceId: String, installId: String, publicKey: String): Boolean =
        get("device_auth_session_device_id") == deviceId &&
            get("device_auth_session_install_id") == installId &&
            get("device_auth_session_public_key") == publicKey

    /** The stored session if it was made for this device, install and key (valid or not). */
    fun loadSession(deviceId: String, installId: String, publicKey: String): DeviceSession? {
        if (!isSessionMatching(deviceId, installId, publicKey)) return null
        val sessionId = get("device_auth_session_id") ?: return null
        val sessionKey = get("device_auth_session_key") ?: return null
        val expiresAt = get("device_auth_session_expires_at")?.toLongOrNull() ?: return null
        return DeviceSession(deviceId, installId, sessionId, sessionKey, expiresAt)
    }

    fun clearSessionFields() = remove(
        "device_auth_session_id",
        "device_auth_session_key",
        "device_auth_session_expires_at",
        "device_auth_session_device_id",
        "device_auth_session_install_id",
        "device_auth_session_public_key",
    )

    fun clearRegistration() = remove(
        "device_auth_registered_device_id",
        "device_auth_registered_install_id",
        "device_auth_public_key",
    )
}
