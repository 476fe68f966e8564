package app.device

import android.content.Context
import android.util.Log
import app.profileinstaller.WrapperAdapter
import app.riskinfo.ContentLoader
import app.startup.DeviceInfo
import kotlinx.coroutines.sync.withLock

object DeviceInfoLoader {

    suspend fun loadDeviceInfo(context: Context, forceRefresh: Boolean): DeviceInfo? {
        return ContentLoader.lock.withLock {
            if (!forceRefresh && ContentLoader.cachedInfo != null) return@withLock ContentLoader.cachedInfo
            val cached = ContentLoader.cachedInfo
            val result = runCatching { WrapperAdapter(context.applicationContext).collectDeviceInfo() }
            result.onSuccess {
                ContentLoader.cachedInfo = it
                ContentLoader.lastError = null
            }
            result.onFailure { e ->
                ContentLoader.lastError = e.javaClass.simpleName + ":" + (e.message ?: "")
                Log.w("RiskDeviceInfo", "collect failed: ${ContentLoader.lastError}", e)
            }
            result.getOrElse { if (cached != null) cached else throw it }
        }
    }
}
