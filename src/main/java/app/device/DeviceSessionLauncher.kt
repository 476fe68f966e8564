/*
 * Resolves a device session on the IO dispatcher while holding DeviceAuth's session mutex. It
 * prepares the device identity, drops a stored session that no longer matches it, and reuses a
 * valid stored session; otherwise it registers and creates a new one. createSession retries once
 * on two server error codes: an unknown device clears the registration and re-registers, and a
 * rejected public key resets the keys and re-registers with a fresh identity. Any other error
 * propagates to the caller.
 */
package app.device

import android.content.Context
import android.util.Log
import app.webscreen.MainViewModel
import globals.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object DeviceSessionLauncher {
    suspend fun launch(context: Context, forceRegister: Boolean): DeviceSession {
        return withContext(Dispatchers.IO) {
            val appContext = context.applicationContext
            DeviceAuth.appContext = appContext.applicationContext
            DeviceAuth.sessionMutex.withLock {
                val identity = DeviceAuth.prepareInit()
                val authStore = DeviceAuth.authStore
                val (deviceId, installId, publicKey) = identity

                // 缓存的会话与当前设备身份不匹配时才清除。
                val cached = AppGlobals.secureStore.getDecryptedString("device_auth_session_id", null)
                // Clearing happens only when a non-blank session id is stored and it no longer
                // matches deviceId, installId or publicKey; a missing id skips the match check.
                if (!cached.isNullOrBlank() && !authStore.isSessionMatching(deviceId, installId, publicKey)) {
                    Log.w("DeviceAuth", "clear mismatched cached device session")
                    authStore.clearSessionFields()
                }
                val restored = DeviceAuth.authStore.loadSession(deviceId, installId, publicKey)
                if (restored != null && restored.isValid()) {
                    if (forceRegister) {
                        // 强制刷新时补注册一次；失败只记录日志，保留缓存的会话。
                        runCatching { DeviceAuth.registerDevice(identity, force = true) }
                            .onFailure { Log.w("DeviceAuth", "forced device init failed, keep cached session reason=${DeviceAuth.errorReason(it)}", it) }
                    }
                    restored
                } else {
                    // 本地没有有效会话：注册后创建新会话。
                    createSession(identity)
                }
            }
        }
    }

    /**
     * Hands the whole refresh to the view model with null as its second argument; the mutex and
     * identity steps above are not entered here.
     */
    suspend fun launch(viewModel: MainViewModel, forceRegister: Boolean) {
        viewModel.refreshDeviceSession(forceRegister, null)
    }

    private suspend fun createSession(identity: DeviceIdentity): DeviceSession {
        val result = runCatching {
            DeviceAuth.registerDevice(identity, force = true)
            DeviceAuth.runLogged("device_create_session_total") { DeviceAuth.createDeviceSession(identity) }
        }
        val session = result.getOrElse { e ->
            val apiErr = e as? DeviceAuthException ?: throw e
            val apiCode = apiErr.code
            when {
                apiCode.equals("device_not_found", ignoreCase = true) -> {
                    DeviceAuth.authStore.clearRegistration()
                    // Each retry runs outside runCatching, so a second failure propagates to the
                    // caller.
                    DeviceAuth.registerDevice(identity, force = true)
                    DeviceAuth.runLogged("device_create_session_total") { DeviceAuth.createDeviceSession(identity) }
                }
                apiCode.equals("invalid_public_key", ignoreCase = true) ||
                    apiCode.equals("public_key", ignoreCase = true) -> {
                    // reset keys -> re-init -> retry once
                    DeviceAuth.resetKeys()
                    // The identity passed in is stale after resetKeys, so a new one is prepared
                    // before registering.
                    val newIdentity = DeviceAuth.prepareInit()
                    DeviceAuth.registerDevice(newIdentity, force = true)
                    DeviceAuth.runLogged("device_create_session_total") { DeviceAuth.createDeviceSession(newIdentity) }
                }
                else -> throw e
            }
        }
        return session
    }
}
