/*
 * Runs one of several startup steps chosen by kind: an analytics event, fetching a remote JSON
 * config, a connectivity probe, a no-op, or returning the Choreographer instance. The result type
 * varies by kind, so callers must know which kind they started.
 */
package app.startup

import android.view.Choreographer
import app.bridge2.Analytics
import app.bridge2.DomainManager
import java.net.HttpURLConnection
import java.net.URL

// Startup checks selected by kind.
class StartupCheckCoroutine(private val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? = run()

    suspend fun run(): Any? {
        return when (kind) {
            0 -> { Analytics.track("main_view_model_ready"); Unit }
            // Fetches from the current domain first; a null or blank body falls through to the
            // second fetch.
            1 -> DomainManager.fetchPage("https://${DomainManager.currentDomain}/backup1afjk/funwin3-in-test.json")
                ?.takeUnless { it.isBlank() }
                ?: DomainManager.fetchPage("".trim().toString().ifEmpty { "https://config-cdn.example/prod/funwin3-in-test.json" })
            2 -> try {
                val conn = URL("http://clients3.google.com/generate_204").openConnection() as HttpURLConnection
                // Redirects are not followed, so a 3xx reply stays visible and can be reported.
                conn.connectTimeout = 3000; conn.readTimeout = 3000; conn.instanceFollowRedirects = false
                try {
                    // Any 3xx code is collapsed to "302", and 204 is the only reply reported as
                    // "204".
                    when { conn.responseCode == 204 -> "204"; conn.responseCode in 300..399 -> "302"; else -> "error_${conn.responseCode}" }
                } finally { conn.disconnect() }
            } catch (e: Exception) { "timeout" }
            3 -> Unit
            else -> Choreographer.getInstance()
        }
    }
}
