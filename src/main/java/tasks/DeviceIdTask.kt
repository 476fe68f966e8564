package tasks

import globals.AppGlobals
import kotlin.coroutines.Continuation

/** Merged suspend lambda of DeviceIdProvider; kind 3 stores the resolved device id under "device_id" (secure store). */
class DeviceIdTask(private val id: String, completion: Continuation<*>?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = AppGlobals.secureStore.putEncrypted("device_id", id)
}
