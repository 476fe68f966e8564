package app.device

/** A device-auth failure; code is the server's msg (e.g. "device_not_found") or a local reason. */
class DeviceAuthException(val code: String, message: String) : Exception(message)
