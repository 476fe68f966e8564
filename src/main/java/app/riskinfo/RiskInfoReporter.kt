/*
 * Turns one set of event arguments into a RiskCollectPayload through
 * RiskInfoCollector.buildEventRecord. It then sends the payload as JSON in a POST to the
 * risk/collect path of the configured base URL and gives the outcome as a Boolean.
 */
package app.riskinfo

import android.content.Context
import android.util.Log
import api.ApiConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** 风险设备信息采集上传器（POST /risk/collect）。 */
class RiskInfoReporter(
    private val sceneName: String,
    private val context: Context,
    private val eventType: String,
    private val userId: String?,
    private val accountId: String?,
    private val sessionId: String?,
    private val extras: Map<String, Any?>
) {

    /**
     * 采集设备信息并上报。
     *
     * @return true 表示上报成功；失败时记录日志并返回 false
     */
    suspend fun report(): Boolean {
        return try {
            val payload = RiskInfoCollector.buildEventRecord(
                context, sceneName, eventType, userId, accountId, sessionId, extras
            )
            val request = Request.Builder()
                .url("${ApiConfig.baseUrl()}/risk/collect")
                .post(payload.toJson().toRequestBody(ApiConfig.jsonMediaType))
                .build()
            // execute blocks, so the call runs on the IO dispatcher. use closes the response, and
            // only a 2xx status counts as success; the body is never read.
            withContext(Dispatchers.IO) {
                ApiConfig.httpClient.newCall(request).execute().use { it.isSuccessful }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure, from device loading, serialization or the network, is logged and
            // returned as false.
            Log.w("RiskDeviceInfo", "report failed scene=$sceneName error=${e.message}", e)
            false
        }
    }
}
