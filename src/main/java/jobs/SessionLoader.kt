package jobs

import app.device.DeviceAuth
import app.device.DeviceSession
import kotlin.coroutines.Continuation

/** Suspend lambda for the request signer: a device session through DeviceAuth.ensureSession (null if none). */
class SessionLoader(completion: Continuation<*>?) : suspend (Any?) -> DeviceSession? {
    override suspend fun invoke(p1: Any?): DeviceSession? {
        val context = DeviceAuth.appContext ?: return null
        return DeviceAuth.ensureSession(context)
    }
}
