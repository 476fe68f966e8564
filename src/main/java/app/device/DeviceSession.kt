package app.device

/** A device session opened at /user/auth/v1/device/session; sessionKey (Base64) keys the request signatures. */
data class DeviceSession(
    val deviceId: String,
    val installId: String,
    val sessionId: String,
    val sessionKey: String,
    val expiresAtMs: Long,
) {
    fun isValid(): Boolean = sessionId.isNotBlank() && sessionKey.isNotBlank() && System.currentTimeMillis() < expiresAtMs
}
