package app.device

import android.content.Context
import android.util.Log
import app.profileinstaller.WrapperAdapter
import app.startup.DeviceInfo
import kotlinx.coroutines.sync.withLock

object DeviceSessionTask {

    suspend fun loadDeviceInfo(context: Context, forceRefresh: Boolean): DeviceInfo? {
        return ContentLoader.mutex.withLock {
            if (!forceRefresh && ContentLoader.cached != null) return@withLock ContentLoader.cached
            val cached = ContentLoader.cached
            val r = runCatching { WrapperAdapter(context.applicationContext).collectDeviceInfo() }
            r.onSuccess {
                ContentLoader.cached = it
                ContentLoader.lastError = null
            }
            r.onFailure { e ->
                ContentLoader.lastError = e.javaClass.simpleName + ":" + (e.message ?: "")
                Log.w("RiskDeviceInfo", "collect failed: ${ContentLoader.lastError}", e)
            }
            r.getOrElse { if (cached != null) cached else throw it }
        }
    }
}
