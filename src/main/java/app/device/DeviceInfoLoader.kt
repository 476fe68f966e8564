/*
 * Returns device info under a lock shared with RiskInfoCollector, reusing the cached value unless
 * forceRefresh is set. A successful collection replaces the cache and clears lastError. A failed
 * one records its error and falls back to the earlier cache.
 */
package app.device

import android.content.Context
import android.util.Log
import app.profileinstaller.DeviceInfoCollector
import app.riskinfo.RiskInfoCollector
import app.startup.DeviceInfo
import kotlinx.coroutines.sync.withLock

object DeviceInfoLoader {

    suspend fun loadDeviceInfo(context: Context, forceRefresh: Boolean): DeviceInfo? {
        return RiskInfoCollector.lock.withLock {
            if (!forceRefresh && RiskInfoCollector.cachedInfo != null) return@withLock RiskInfoCollector.cachedInfo
            val cached = RiskInfoCollector.cachedInfo
            val result = runCatching { DeviceInfoCollector(context.applicationContext).collectDeviceInfo() }
            result.onSuccess {
                RiskInfoCollector.cachedInfo = it
                RiskInfoCollector.lastError = null
            }
            result.onFailure { e ->
                RiskInfoCollector.lastError = e.javaClass.simpleName + ":" + (e.message ?: "")
                Log.w("RiskDeviceInfo", "collect failed: ${RiskInfoCollector.lastError}", e)
            }
            // The cache read before collecting is returned on failure; with no earlier cache, the
            // collection exception propagates out of the lock.
            result.getOrElse { if (cached != null) cached else throw it }
        }
    }
}
