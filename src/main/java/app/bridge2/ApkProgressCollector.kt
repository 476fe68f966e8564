package app.bridge2

import android.content.Intent
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.Serializable

/**
 * The page's `updateApk` download: each progress value (0-100, -1 when the size is unknown) goes to the page as an
 * "apkUpdateProgress" event; at 100 the downloaded APK is handed to the package installer.
 */
class ApkProgressCollector(
    private val bridge: WebBridge,
    private val host: BridgeHost,
    private val fileName: String,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value < 100) {
            bridge.emitEvent("apkUpdateProgress", hashMapOf("status" to "downloading", "progress" to value) as Serializable)
            return
        }
        bridge.emitEvent("apkUpdateProgress", hashMapOf("status" to "completed", "progress" to 100) as Serializable)
        val apk = File(host.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        try {
            val install = Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(host.context, host.context.packageName + ".fileprovider", apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            host.context.startActivity(install)
        } catch (e: Exception) {
            Log.d("updateApk", "install failed ${e.message}")
            bridge.emitEvent("apkUpdateProgress", hashMapOf("status" to "failed", "message" to e.message) as Serializable)
        }
    }
}
