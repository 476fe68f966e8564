package app.bridge2

import android.content.Context
import android.util.Log
import app.riskinfo.RiskInfoCollector
import kotlinx.coroutines.CoroutineScope

/** The page's `trackEvent`: a risk report for [scene]/[eventType], run off the main thread by RiskReportCoroutine. */
class RiskReportTask(
    private val scene: String,
    private val context: Context,
    private val eventType: String,
    private val userId: String,
    private val accountId: String,
    private val sessionId: String,
    private val extras: Map<*, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val all = LinkedHashMap<String, Any?>()
        extras.forEach { (k, v) -> if (k != null) all[k.toString()] = v }
        val ok = RiskInfoCollector.collectRiskInfo(
            context = context,
            scene = scene,
            eventType = eventType,
            userId = userId.ifEmpty { null },
            accountId = accountId.ifEmpty { null },
            sessionId = sessionId.ifEmpty { null },
            extras = all,
        )
        Log.i("JsBridge", "trackEvent risk report scene=$scene eventType=$eventType ok=$ok")
    }
}
