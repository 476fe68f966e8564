package jobs

import app.device.DeviceAuth
import app.device.DeviceSession
import app.device.DeviceSessionLauncher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withTimeoutOrNull

/** Suspend lambda for the request signer: the stored session or a new one through DeviceSessionLauncher (null if it fails or takes over DeviceAuth's 3.5 s). */
class SessionLoader(completion: Continuation<*>?) : suspend (Any?) -> DeviceSession? {
    override suspend fun invoke(p1: Any?): DeviceSession? {
        val context = DeviceAuth.appContext ?: return null
        return withTimeoutOrNull(3500L) { runCatching { DeviceSessionLauncher.launch(context, false) }.getOrNull() }
    }
}
