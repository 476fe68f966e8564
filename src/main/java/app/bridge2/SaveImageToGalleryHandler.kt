package app.bridge2

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.riskinfo.RiskInfoCollector
import app.startup2.AppUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

internal object SaveImageToGalleryHandler {

    suspend fun saveImage(bridge: BridgeHost, data: Any?) {
        val fileName = (data as Map<String, Any>)["fileName"] as String
        val path = data["path"] as String
        val srcFile = File(path)
        if (!srcFile.exists()) throw IOException("file not found: $path")
        val resolver = bridge.context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.IS_PENDING, 1)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "comeApp")
            }
        }
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val deferred = CompletableDeferred<Boolean>()
        imageUri?.let { uri ->
            try {
                resolver.openOutputStream(uri).use { output ->
                    srcFile.inputStream().use { input ->
                        AppUtils.copyStream(input, output!!)
                    }
                }
                deferred.complete(true)
            } catch (e: IOException) {
                android.util.Log.e("saveImageToGallery", "Error saving image to gallery: ${e.message}")
                resolver.delete(uri, null, null)
                deferred.complete(false)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
        } ?: deferred.complete(false)
        if (!deferred.await()) throw IOException("save image to gallery failed: $fileName")
    }

    suspend fun loadContent(bridge: BridgeHost, data: Any?): Any? {
        val isForceRefresh = (data as? Map<String, Any>)?.get("forceRefresh") as? Boolean ?: false
        return RiskInfoCollector.collectLightweightInfo(bridge.context, isForceRefresh)
    }
}
