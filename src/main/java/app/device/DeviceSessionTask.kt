package app.device

import android.content.Context
import android.util.Log
import app.profileinstaller.DeviceInfoCollector
import app.riskinfo.ContentLoader
import app.startup.DeviceInfo
import kotlinx.coroutines.sync.withLock

object DeviceSessionTask {

    suspend fun loadDeviceInfo(context: Context, forceRefresh: Boolean): DeviceInfo? {
        return ContentLoader.lock.withLock {
            if (!forceRefresh && ContentLoader.cachedInfo != null) return@withLock ContentLoader.cachedInfo
            val cached = ContentLoader.cachedInfo
            val r = runCatching { DeviceInfoCollector(context.applicationContext).collectDeviceInfo() }
            r.onSuccess {
                ContentLoader.cachedInfo = it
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
