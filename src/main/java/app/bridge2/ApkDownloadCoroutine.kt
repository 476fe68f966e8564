/*
 * Downloads a URL into the app's external downloads directory and reports progress as integers
 * through a flow collector, meant to be used as a flow builder body. When the size is known it
 * emits changed percentages from 1 to 99, throttled in time. When the size is unknown it emits -1
 * at most every 500 ms. After the whole body is written and flushed it emits 100.
 */
package app.bridge2

import android.content.Context
import android.os.Environment
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

class ApkDownloadCoroutine(
    private val url: String,
    private val context: Context,
    private val fileName: String,
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        val request =
            Request.Builder()
                .url(url)
                .header("Accept-Encoding", "identity")
                .build()
        // execute blocks the calling thread; UpdateCheckCoroutine runs this flow with
        // flowOn(Dispatchers.IO).
        val response = HttpClientHolder.client.newCall(request).execute()
        if (!response.isSuccessful) {
            // Closing before throwing releases the connection, since no finally block is active
            // yet.
            response.close()
            throw Exception("Unexpected code $response")
        }
        val body = response.body
        // OkHttp reports -1 when the length is unknown, which sends the loop to the indeterminate
        // branch.
        val contentLength = body.contentLength()
        val input = body.source().inputStream()
        // May be null when external storage is unavailable; File(null, fileName) then resolves
        // fileName on its own.
        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (downloadDir != null && !downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        val output = try {
            FileOutputStream(File(downloadDir, fileName))
        } catch (e: Exception) {
            // The finally below only covers code after this point, so the response is closed here
            // before rethrowing.
            response.close()
            throw e
        }
        try {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var downloaded = 0L
            var lastEmitTime = 0L
            var lastProgress = 0
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
                downloaded += read.toLong()
                val now = System.currentTimeMillis()
                if (contentLength > 0L) {
                    // Multiplying first in Long avoids truncation: 512000 of 2048000 bytes gives
                    // 100*512000/2048000 = 25.
                    val progress = (100 * downloaded / contentLength).toInt()
                    // Report a changed percentage at most once every 100 ms
                    if (progress != lastProgress && progress < 100 && now - lastEmitTime > 100L) {
                        collector.emit(progress)
                        lastProgress = progress
                        lastEmitTime = now
                    }
                } else if (now - lastEmitTime > 500L) {
                    // Total size unknown: report indeterminate progress
                    collector.emit(-1)
                    lastEmitTime = now
                }
            }
            output.flush()
            // Sent even when the length was unknown, so collectors always get a completion value
            // on success.
            collector.emit(100)
        } finally {
            // Closing the body's input stream also closes its source and releases the response.
            input.close()
            output.close()
        }
    }
}
