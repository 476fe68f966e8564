package app.bridge2

import android.content.Intent
import android.net.Uri
import app.actions.LambdaDispatcher
import app.startup2.AppUtils
import app.text.FunctionAdapter
import app.screen.ReloadSignalCoroutine
import cn.thinkingdata.analytics.TDAnalytics
import com.google.gson.Gson
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.launch

internal object ShareAndOpenHandler {

    // ----- share -----

    suspend fun share(bridge: BridgeHost, data: Any?): Boolean? {
        val context = bridge.context
        val map = data as Map<String, Any>
        val title = map["title"] as String?
        val link = map["link"] as String?
        val image = map["image"] as String?
        val description = map["description"] as String?
        val type = map["type"] as String? ?: ""
        val imageFile = image?.let { File(it) }

        var shared: Boolean? = null
        when (type) {
            "whatsapp" -> {
                val text = AppUtils.joinLines(title, link, description)
                shared = AppUtils.shareContent(context, text, imageFile, LambdaDispatcher(23))
            }
            "telegram" -> {
                val text = AppUtils.joinLines(title, link, description)
                if (imageFile != null) {
                    shared = AppUtils.shareContent(context, text, imageFile, FunctionAdapter(9, context))
                } else {
                    shared = false
                    try {
                        val tgUri = Uri.parse("tg://msg?text=" + URLEncoder.encode(text, "UTF-8"))
                        val tgIntent = Intent(Intent.ACTION_VIEW, tgUri)
                        tgIntent.setPackage(AppUtils.findTelegramPackage(context))
                        tgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(tgIntent)
                        shared = true
                    } catch (e: Exception) {
                        android.util.Log.d("share", "Telegram link share failed: $e")
                    }
                }
            }
        }
        return shared
    }

    // ----- open url -----

    suspend fun openUrl(bridge: BridgeHost, data: Any?): Boolean {
        val uri = Uri.parse(data as String)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return try {
            bridge.context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // ----- navigate -----

    suspend fun navigate(bridge: BridgeHost, data: Any?): Any? {
        val navigator = bridge.navigator ?: return null
        val url = data as String
        navigator.navigate("/home?url=" + URLEncoder.encode(url, "UTF-8"), false)
        return Unit
    }

    // ----- add event -----

    suspend fun addEvent(bridge: BridgeHost, data: Any?): Boolean =
        bridge.pendingQueue.add(data as String)

    // ----- user -----

    suspend fun login(bridge: BridgeHost, data: Any?): Any? {
        val id = data as String
        TDAnalytics.login(id)
        bridge.scope.launch(block = ReloadSignalCoroutine(bridge, id, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        return null
    }

    // ----- asset json -----

    suspend fun readAssetJson(bridge: BridgeHost, data: Any?): Any? {
        val fileName = data.toString() + ".json"
        return try {
            val jsonString = bridge.context.assets.open(fileName)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
            val type = MapTypeToken().type
            Gson().fromJson<Map<String, Any>>(jsonString, type)
        } catch (e: Exception) {
            e.printStackTrace()
            android.util.Log.d("MainViewModel", "failed to read asset json ${e.message}")
            null
        }
    }

    // ----- event -----

    suspend fun trackEvent(bridge: BridgeHost, data: Any?): Any? {
        val map = data as? Map<String, Any>
        val scene = map?.get("scene") as? String ?: "web"
        val eventType = map?.get("eventType") as? String ?: scene
        val userId = map?.get("userId") as? String
        val accountId = map?.get("accountId") as? String
        val sessionId = map?.get("sessionId") as? String
        val rawExtra = map?.get("extra") as? Map<*, *>
        val extra = rawExtra
            ?.mapNotNull { (k, v) -> (k as? String)?.let { it to v.toString() } }
            ?.toMap()
            ?: emptyMap()

        bridge.scope.launch(
            block = RiskReportCoroutine(
                host = bridge,
                scene = scene,
                eventType = eventType,
                userId = userId.orEmpty(),
                accountId = accountId.orEmpty(),
                sessionId = sessionId.orEmpty(),
                extras = extra,
            )
        )
        return mapOf("accepted" to true, "enabled" to true)
    }
}
