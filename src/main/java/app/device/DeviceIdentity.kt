package app.device

/** Device-auth identity: the legacy device tag, this install's id and the device key's public key (Base64 X.509). */
data class DeviceIdentity(
    val deviceId: String,
    val installId: String,
    val publicKey: String,
)
