/*
 * Runs one of five network or analytics probes against a host, chosen by the constructor's kind.
 * The result type depends on the kind: Unit for the analytics event, a Boolean for the health and
 * port checks, and a String for the DNS lookup and the HTTPS status probe. When invoked as a
 * coroutine lambda, it ignores the scope and delegates to run. Only the health check touches
 * shared state, the per-host failure counters in DomainManager.
 */
package app.startup

import android.util.Log
import app.bridge2.Analytics
import app.bridge2.DomainManager
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

// Analytics and network checks against a host, selected by kind.
class NetworkProbeCoroutine(private val kind: Int, private val host: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Any {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any = run()

    suspend fun run(): Any {
        return when (kind) {
            0 -> {
                Analytics.track("compose_content_entered", JSONObject().apply { put("start_route", host) })
                Unit
            }
            1 -> {
                // Tries /health first and falls back to the root path only if that fails; the
                // short-circuit skips the second request when the first succeeds.
                val ok = DomainManager.checkHealth(host, "/health", true) || DomainManager.checkHealth(host, "/", false)
                // Success resets the counter only if one already exists, while failure creates a
                // counter at zero first, so the first failure stores 1.
                if (ok) DomainManager.failureCounts[host]?.set(0) else {
                    Log.i("DomainManager", "Reported bad domain $host health check failed")
                    DomainManager.failureCounts.getOrPut(host) { AtomicInteger(0) }.incrementAndGet()
                }
                ok
            }
            // A plain TCP connect to port 443 with a 2000 ms timeout; any exception, including a
            // timeout, yields false.
            2 -> try { Socket().use { it.connect(InetSocketAddress(host, 443), 2000); true } } catch (e: Exception) { false }
            // Returns the resolved address text, or "dns_failed" if resolution throws.
            3 -> try { InetAddress.getByName(host).hostAddress ?: "" } catch (e: Exception) { "dns_failed" }
            else -> try {
                val conn = URL("https://$host/health").openConnection() as HttpURLConnection
                conn.connectTimeout = 3000; conn.readTimeout = 3000
                try {
                    // Only 200 and 403 keep their bare code; any other status, for example 500,
                    // becomes "error_500".
                    when (conn.responseCode) { 200 -> "200"; 403 -> "403"; else -> "error_${conn.responseCode}" }
                } finally { conn.disconnect() }
            } catch (e: Exception) { "fail" }
        }
    }
}
