/*
 * Serves two bridge calls from the web layer, chosen once by the constructor through mode: an APK
 * download that forwards progress to the bridge, and an offline resource update check. The
 * resource check asks the server twice. The first request only supplies cache_address, whose host
 * is registered as an offline domain. The second sends the locally installed version so the server
 * can decide on an update. finishCheck then either applies a package already waiting in the
 * updater's temp directory or launches an UpdateApplier on the updater's own scope.
 */
package app.bridge2

import android.net.Uri
import android.util.Log
import androidx.core.content.edit
import api.ApiRequests
import app.text.FunctionAdapter
import com.welvitra.come.model.ApiResponse
import com.welvitra.come.model.BridgeMessage
import com.welvitra.come.model.ResourceUpgradeRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import offline.OfflineGlobalManager
import offline.OfflineUpdater
import offline.UpdateApplier
import java.io.Serializable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Bridge handler that downloads an APK (mode 0) or checks for an offline resource update (mode 1). */
internal class UpdateCheckCoroutine private constructor(
    val mode: Int,
    val bridge: WebBridge,
    val owner: BridgeHost?,
) : suspend (Any?, BridgeMessage) -> Any? {
    /**
     * Mode 0 needs owner, because updateApk reads its context with !!.
     */
    constructor(owner: BridgeHost, bridge: WebBridge) : this(0, bridge, owner)

    /**
     * owner stays null; mode 1 never reads it.
     */
    constructor(bridge: WebBridge) : this(1, bridge, null)

    override suspend fun invoke(params: Any?, message: BridgeMessage): Any? {
        return when (mode) {
            // Any mode other than 0 goes to checkResource. A params value that is not a Map throws
            // to the caller.
            0 -> updateApk(params as Map<*, *>)
            else -> checkResource(params as Map<*, *>)
        }
    }

    private suspend fun updateApk(map: Map<*, *>) {
        // Missing or non-String keys throw here, before the try, so they reach the caller rather
        // than the failure event.
        val apkUrl = map["url"] as String
        val fileName = map["fileName"] as String
        Log.d("updateApk", "url: $apkUrl fileName $fileName")
        try {
            val context = owner!!.context
            val emitter =
                flow(ApkDownloadCoroutine(apkUrl, context, fileName))
                    .flowOn(Dispatchers.IO)
            val collector = ApkProgressCollector(bridge, owner, fileName)
            emitter.collect(collector)
        } catch (e: Exception) {
            Log.d("updateApk", "failed to download apk ${e.message}")
            bridge.emitEvent("apkUpdateProgress", mapOf("status" to "failed", "message" to e.message) as Serializable)
        }
    }

    private suspend fun checkResource(map: Map<*, *>): Any? {
        val bizType = map["bizType"] as String
        // The continuation is handed to upgradeResource; its return is either the result or the
        // suspension marker, and in the second case the coroutine resumes when the continuation is
        // resumed.
        val resp = suspendCoroutineUninterceptedOrReturn<Any?> { ApiRequests.upgradeResource("", bizType, it) } as ApiResponse<*>
        if (resp.code != 0) throw Exception(resp.msg)
        val resource = (resp.data as ResourceUpgradeRes)

        // A cache_address with no host, such as a relative path, gives null, which becomes "" and
        // is rejected below.
        val host = Uri.parse(resource.cache_address).host
        val domain = host ?: ""

        if (domain.isEmpty()) throw Exception("invalid domain")

        // Registering first lets the sites lookup find this domain; if there is still no entry,
        // siteUpdater is null and the version sent is "".
        OfflineGlobalManager.registerDomains(listOf(domain))

        val siteUpdater = OfflineGlobalManager.sites[domain]?.updater

        val currentVersion =
            siteUpdater?.let {
                val activeDir = it.domainDir
                val prefs = it.prefs
                // 1. Get the saved version string
                var version = prefs.getString("version", null) ?: ""

                // 2. Consistency Check: If version exists but files are missing
                if (version.isNotEmpty()) {
                    // list() returns null on an I/O error, and == true then counts the directory
                    // as not empty.
                    val isActiveDirMissingOrEmpty = !activeDir.exists() || (activeDir.list()?.isEmpty() == true)

                    if (isActiveDirMissingOrEmpty) {
                        // Robustness: Clear the prefs immediately to ensure persistent state
                        prefs.edit {
                            remove("version")
                        }
                        // Update local variable to reflect reality for the update check
                        version = ""
                    }
                }
                version
            } ?: ""

        val updateResp = suspendCoroutineUninterceptedOrReturn<Any?> { ApiRequests.upgradeResource(currentVersion, bizType, it) } as ApiResponse<*>
        return finishCheck(updateResp, siteUpdater, currentVersion)
    }

    private fun finishCheck(
        resp: ApiResponse<*>,
        updater: OfflineUpdater?,
        currentVersion: String,
    ): Any? {
        if (resp.code != 0) throw Exception(resp.msg)
        val data = resp.data as ResourceUpgradeRes

        // Throwing signals "no update" to the bridge caller: current "3" with release "3" throws,
        // while an empty current version never throws here.
        if (currentVersion.isNotEmpty() && (data.release_version == currentVersion || data.release_version.isEmpty())) {
            throw Exception("no new version")
        }

        if (updater != null) {
            // The delta link is preferred when present, and isDelta tells the applier which kind
            // it received.
            val url = if (data.delta_download_link.isEmpty()) data.download_link else data.delta_download_link
            val ver = data.release_version
            val cachePath = data.cache_address
            val isDelta = data.delta_download_link.isNotEmpty()
            val requiresReload = data.update_type == 1

            // Invoked with null only when requiresReload is true, and also handed to
            // UpdateApplier.
            val applier = FunctionAdapter(14, this.bridge)

            // Check if the update is already fully downloaded and present in tempDir
            val tempDir = updater.tempDir
            val prefs = updater.prefs
            val pendingVersion = prefs.getString("pending_version", "")
            val isDownloaded = prefs.getBoolean("has_pending_update", false)

            // All four must hold; otherwise the package is downloaded again.
            if (isDownloaded && pendingVersion == ver && tempDir.exists() && tempDir.list()?.isNotEmpty() == true) {
                Log.i(
                    "OfflineUpdate",
                    "Version $ver is already downloaded and ready in tempDir.",
                )
                // If already in tempDir, we treat it as ready for application
                updater.applyTempToActive()
                // applyTempToActive runs on this thread and completes before the reload callback.
                if (requiresReload) applier.invoke(null)
            } else {
                // Launched on the updater's scope, not the caller's, so the download continues
                // after this call returns and is not cancelled with it.
                updater.scope.launch(
                    block = UpdateApplier(cachePath, updater, url, isDelta, requiresReload, applier, ver, null) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
        // update_type is returned even when no updater exists and nothing was started.
        return data.update_type
    }
}
