/*
 * Keeps a pool of candidate hosts and a current host, and switches to a reachable host when
 * callers report a failure through findWorkingDomain. That method runs under a mutex. It counts
 * the failure, re-probes the current host, runs syncConfig first if refresh() asked for it, then
 * probes the pool ordered by fewest failures, and falls back to FallbackDomains when none answers.
 * syncConfig fetches an encrypted host list, puts unseen hosts first, caps the pool at ten and
 * saves it to prefs, which init reads back at startup. When nothing answers, AllDomainsFailed is
 * emitted on a replaying flow and an empty string is returned.
 */
package app.bridge2

import android.content.Context
import android.util.Log
import cn.thinkingdata.analytics.TDAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import crypto.ConfigCipher
import domain.UserAgentProvider as UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import globals.AppGlobals.store
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object DomainManager {
    /**
     * Set by refresh(). findWorkingDomain clears it after its own sync, and syncConfig clears it
     * once it adds new hosts.
     */
    var syncRequested = false
    /**
     * Makes findWorkingDomain calls run one at a time, so concurrent failure reports probe and
     * switch in sequence. syncConfig does not take this lock, so writes to domains also go through
     * synchronized(this).
     */
    private val mutex = Mutex()
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 复用单例依赖
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(3L, TimeUnit.SECONDS)
        .readTimeout(3L, TimeUnit.SECONDS)
        .build()
    var appContext: Context? = null

    /**
     * Failure tally per host, raised by findWorkingDomain. Hosts with lower counts are probed
     * earlier, and syncConfig drops entries for hosts that leave the pool.
     */
    @JvmField val failureCounts = ConcurrentHashMap<String, AtomicInteger>()
    // 核心域名池
    @JvmField var domains: List<String> = emptyList()

    /**
     * Volatile so callers reading outside the mutex see the switch made inside findWorkingDomain.
     */
    @JvmField @Volatile var currentDomain: String = "portal-qa.example"
    /**
     * With replay = 1, a collector that subscribes late still gets the last all-failed signal. The
     * extra buffer of 4 lets emit go on while slow collectors catch up.
     */
    private val allFailed = MutableSharedFlow<AllDomainsFailed>(replay = 1, extraBufferCapacity = 4)
    val allFailedFlow = allFailed.asSharedFlow()

    // 远程配置地址，为空时使用默认地址
    private val syncUrl: String
        get() = "".trim().ifEmpty { "https://cdn.example/prod/app-test.json" }

    // 备份域名同步请求；refresh() 让下一次切换前先同步
    val requests = MutableSharedFlow<DomainSyncRequest>(extraBufferCapacity = 8)

    /**
     * Restores the pool that syncConfig saved, and any failure reading prefs leaves the pool
     * empty. Each item on requests starts a syncConfig in the IO scope without taking the mutex.
     */
    init {
        domains = runCatching { store.prefs.getStringSet("key_cached_backup_domains", null)?.toList() }.getOrNull() ?: emptyList()
        scope.launch { requests.collect { syncConfig() } }
    }

    /**
     * Only marks a sync as pending. The fetch happens in the next findWorkingDomain call that
     * finds the current host unreachable.
     */
    fun refresh() {
        syncRequested = true
    }

    // head=true 时发 HEAD 请求，否则发 GET；2xx 或 3xx 视为可用
    fun checkHealth(host: String, path: String, head: Boolean): Boolean {
        // Any exception, including a 3-second connect or read timeout, yields false. For example,
        // a 301 response counts as healthy and a 404 does not.
        return try {
            Log.i("DomainManager", "Checking health of $host path=$path head=$head")
            val builder = Request.Builder().url("https://" + host + path)
            val req = if (head) {
                builder.method("HEAD", null).build()
            } else {
                builder.method("GET", null).build()
            }
            httpClient.newCall(req).execute().use { resp ->
                resp.isSuccessful || resp.code in 300 until 400
            }
        } catch (e: Exception) {
            Log.w("DomainManager", "Domain $host health check failed path=$path", e)
            false
        }
    }

    // 拉取页面内容，失败或非 2xx 时返回 null
    fun fetchPage(url: String): String? {
        // A blank URL returns null without making a request.
        if (url.isBlank()) return null
        return try {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", UserAgent.format("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36"))
                .header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,*/*;q=0.8")
                .header("Accept-Language", "en-US,en;q=0.5")
                .build()
            // The body is trimmed because syncConfig passes it straight to decryption. Non-2xx
            // responses give null.
            httpClient.newCall(request).execute().use { resp ->
                if (resp.isSuccessful) resp.body.string().trim() else null
            }
        } catch (e: Exception) {
            Log.w("DomainManager", "Failed to fetch URL content", e)
            null
        }
    }

    fun reportExpired(count: Int, domain: String) {
        // Only hosts with at least three recorded failures are tracked, so a count of 2 sends
        // nothing. findWorkingDomain calls this for every entry each time it reaches the candidate
        // stage, so the same host can be reported again and again.
        if (count < 3) return
        val payload = JSONObject().apply { put("domain_name", domain) }
        TDAnalytics.track("domain_expired", payload)
        Log.i("DomainManager", "Reported bad domain: $domain json: $payload ")
    }

    // 当前域名不可用时，探测候选域名并切换到可用的域名
    suspend fun findWorkingDomain(domain: String?): String? {
        return mutex.withLock {
            if (domain != null && !domain.isBlank()) {
                // The reported host is counted even if it is no longer currentDomain.
                val failures = failureCounts.getOrPut(domain) { AtomicInteger(0) }
                failures.incrementAndGet()
            }
            // 先探测当前域名
            val current = currentDomain
            val currentOk = withContext(Dispatchers.IO) {
                checkHealth(current, "/favicon.ico", false)
            }
            if (currentOk) return@withLock currentDomain
            // 需要时先同步远程配置
            if (syncRequested) {
                syncConfig()
                syncRequested = false
            }

            // Example: for pool [a, b, c] with a=2, c=1 and b never failed, the order is [b, c,
            // a]. The sort is stable, so hosts with equal counts keep their pool order.
            val candidates = domains.distinct().sortedWith(compareBy<String> { failureCounts[it]?.get() ?: 0 })
            Log.i("DomainManager", "Candidates: $candidates")
            val winner = firstHealthy(candidates)
            Log.i("DomainManager", "Winner: $winner")
            failureCounts.forEach { (k, v) ->
                reportExpired(v.get(), k)
            }
            val newFound = winner ?: run {
                // 候选全部失败时探测内置备用域名
                val fallback = FallbackDomains.list()
                val bestFallback = firstHealthy(fallback)
                // Fallback hosts are added to the pool even when none of them is healthy.
                // Duplicates are removed by distinct() the next time candidates are built.
                synchronized(this) { domains = (domains + fallback) }
                bestFallback
            }
            if (newFound != null) {
                Log.i("DomainManager", "New valid domain found: $newFound")
                currentDomain = newFound
                // The follow-up sync is launched and not awaited, so the mutex is released right
                // away.
                scope.launch { syncConfig() }
                newFound
            } else {
                Log.e("DomainManager", "Critical: All domains failed!")
                // On this path the result is an empty string, not null. The other paths return a
                // host name.
                allFailed.emit(AllDomainsFailed)
                ""
            }
        }
    }

    // 并发探测候选域名，返回首个可用的
    private suspend fun firstHealthy(candidates: List<String>): String? = coroutineScope {
        // All candidates are probed at once, and every probe is awaited before choosing. The
        // result is the first healthy host in list order, not the fastest to answer, so the
        // failure-count ordering wins. An empty list gives null.
        candidates.map { host ->
            async(Dispatchers.IO) { if (checkHealth(host, "/favicon.ico", false)) host else null }
        }.awaitAll().firstOrNull { it != null }
    }

    // 拉取并解密远程备份域名列表，合并进域名池
    suspend fun syncConfig() {
        try {
            val content = withContext(Dispatchers.IO) { fetchPage(syncUrl) }
            if (content != null && !content.isBlank()) {
                // If decryption throws, the outer catch logs the error, and the pool is left
                // unchanged.
                val decrypted = ConfigCipher.decrypt(content)
                if (decrypted.isBlank()) {
                    Log.w("DomainManager", "Decrypted content is empty")
                    return
                }
                // If the JSON cannot be parsed, the result is null and the sync ends without
                // changing anything.
                val parsed = try {
                    @Suppress("UNCHECKED_CAST")
                    Gson().fromJson(decrypted, TypeToken.get(List::class.java)) as List<String>?
                } catch (e: Exception) {
                    Log.w("DomainManager", "Failed to parse JSON", e)
                    null
                }
                Log.i("DomainManager", "Sync config: $parsed")
                if (parsed == null) return
                // Only hosts not already in the pool count as new. If there are none, the pool and
                // syncRequested stay as they were.
                val fresh = parsed.filter { it !in domains }
                if (fresh.isEmpty()) return
                syncRequested = false
                // 新域名在前，最多保留 10 个
                val updated = synchronized(this) {
                    (fresh + domains.sortedWith(compareBy<String> { failureCounts[it]?.get() ?: 0 })).distinct().take(10).also { domains = it }
                }
                // Example: with pool [a, b] where b has fewer failures, and fresh hosts [x, y],
                // the saved pool is [x, y, b, a], cut to ten entries.
                try {
                    store.prefs.edit().putStringSet("key_cached_backup_domains", updated.toSet()).apply()
                } catch (e: Exception) {
                    Log.e("DomainManager", "Failed to persist domains", e)
                }
                // Drops tallies for hosts trimmed out of the pool, so the map never holds more
                // than the pooled hosts.
                failureCounts.keys.retainAll(updated.toSet())
                Log.i("DomainManager", "Cache updated & rotated: $updated")
            }
        } catch (e: Exception) {
            Log.w("DomainManager", "Sync config failed via $syncUrl", e)
        }
    }

    // 探测域名可达性与 DNS 解析，结果上报到 TDAnalytics
    fun runProbe(scope: CoroutineScope, host: String, backupHost: String) {
        // Runs in the caller's scope. The four checks run concurrently, and the measured cost
        // spans from launch to the last await.
        scope.launch {
            val start = System.currentTimeMillis()

            // 1. 204 探网
            val google204 = async { checkHealth("www.google.com", "/generate_204", false).toString() }

            // 2. 主域名探测
            val mainCheck = async { checkHealth(host, "/", true).toString() }

            // 3. 备份探测
            val backupCheck = async { checkHealth(backupHost, "/", true) }

            // 4. DNS 解析
            val dnsResult = async {
                try {
                    // A failed lookup is recorded as an empty string.
                    InetAddress.getByName(host).hostAddress ?: ""
                } catch (e: Exception) {
                    ""
                }
            }

            // 等待 4 个并发结果
            val g204 = google204.await()
            val main = mainCheck.await()
            val backup = backupCheck.await()
            val dns = dnsResult.await()

            val cost = System.currentTimeMillis() - start
            val props = JSONObject().apply {
                // The connectivity and main results are sent as the strings "true"/"false", while
                // the backup result is a boolean.
                put("google_204_status", g204)
                put("main_check_status", main)
                put("backup_socket_ok", backup)
                put("dns_resolved_ip", dns)
                put("probe_duration_ms", cost)
            }

            try {
                TDAnalytics.track("domain_probe_result", props)
                // flush pushes the event out now instead of waiting for batching.
                TDAnalytics.flush()
                Log.i("DomainProbe", "Reported domain_probe_result: $props")
            } catch (e: Exception) {
                Log.e("DomainProbe", "TA track failed", e)
            }
        }
    }
}
