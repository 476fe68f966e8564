package app.net

import android.app.Application
import api.ApiRequests
import api.TokenStore
import app.bridge2.AllDomainsFailed
import app.bridge2.DomainManager
import app.device.DeviceAuth
import com.welvitra.come.model.ApiResponse
import com.welvitra.come.model.GuestLoginRequest
import com.welvitra.come.model.GuestLoginResponse
import globals.AppGlobals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Domains, the API client and the backend stand-in: headers, failover, domain search, config sync. */
@RunWith(RobolectricTestRunner::class)
class DomainsApiTest {
    private val backend = Backend.reset()
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        api.DeviceIdProvider.INSTANCE.resolveDeviceId(context)  // as the app's startup does; device auth needs the id
        DomainManager.domains = emptyList()
        DeviceAuth.appContext = context
    }

    @Test
    fun apiCallCarriesInterceptorHeadersAndVerifiedDeviceSignature() = runBlocking {
        assertNotNull(DeviceAuth.ensureSession(context, 20_000L))  // the foreground warm-up (DeviceAuth.initialize)
        val login = suspendCoroutineUninterceptedOrReturn<Any?> {
            ApiRequests.guestLogin(GuestLoginRequest("d1", "{}", "IN", "sig", 1L), it)
        } as ApiResponse<*>
        val token = (login.data as GuestLoginResponse).accessToken!!
        suspendCoroutineUninterceptedOrReturn<Any?> { TokenStore.saveAccessToken(token, it) }

        suspendCoroutineUninterceptedOrReturn<Any?> { ApiRequests.bindFcmToken("fcm-1", it) }

        assertEquals("fcm-1", backend.fcmTokens[backend.accessTokens[token]])
        val bind = backend.requests.last { it.path == "/user/v1/user/fcmToken/bind" }
        assertEquals("backend.test", bind.host)
        assertTrue(bind.headers["content-type"]!!.startsWith("application/json"))
        assertTrue(bind.headers["user-agent"]!!.isNotBlank())
        assertEquals(token, bind.headers["authorization"])
        assertEquals("funwin3-in-test", bind.headers["x-site-code"])
        assertNotNull("device signature verified by the stand-in", bind.signedBy)
        val loginCall = backend.requests.last { it.path == "/user/auth/v1/guest/login" }
        assertEquals("login carries no Authorization", null, loginCall.headers["authorization"])
    }

    @Test
    fun callFailsOverToWorkingBackupAndSwitchesCurrentDomain() = runBlocking {
        DomainManager.currentDomain = "down.test"
        DomainManager.domains = listOf("backup-a.test")

        suspendCoroutineUninterceptedOrReturn<Any?> { ApiRequests.confirmFacebookUser("fb-1", it) }

        assertEquals("backup-a.test", DomainManager.currentDomain)
        assertEquals("backup-a.test", backend.requests.last { it.path == "/user/attribution/v1/confirm-user-fb" }.host)
        assertEquals("fb-1", backend.attributions.last()["fbKey"].asString)
    }

    @Test
    fun findWorkingDomainKeepsHealthyCurrentElseTakesHealthyCandidateWithFewestFailures() = runBlocking {
        assertEquals("backend.test", DomainManager.findWorkingDomain("backend.test"))
        assertEquals(1, DomainManager.failureCounts["backend.test"]!!.get())

        DomainManager.currentDomain = "down.test"
        DomainManager.domains = listOf("backup-b.test", "backup-a.test", "backend.test")
        DomainManager.failureCounts["backup-b.test"] = AtomicInteger(2)
        DomainManager.failureCounts["backup-a.test"] = AtomicInteger(1)
        backend.brokenHosts.add("backend.test")  // reachable but answers 502: not healthy
        assertEquals("backup-a.test", DomainManager.findWorkingDomain("down.test"))
        assertEquals("backup-a.test", DomainManager.currentDomain)
    }

    @Test
    fun findWorkingDomainReturnsEmptyAndSignalsWhenAllDomainsFail() = runBlocking {
        DomainManager.currentDomain = "down.test"
        DomainManager.domains = listOf("gone.test")

        assertEquals("", DomainManager.findWorkingDomain("down.test"))
        assertEquals("down.test", DomainManager.currentDomain)
        assertEquals(AllDomainsFailed, withTimeout(5000) { DomainManager.allFailedFlow.first() })
        assertTrue("built-in fallbacks joined the pool", DomainManager.domains.containsAll(app.bridge2.FallbackDomains.list()))
    }

    @Test
    fun backupListIsSyncedCachedAndReadBackOnNextStart() = runBlocking {
        backend.backupDomains = listOf("backup-a.test", "backup-b.test")
        DomainManager.domains = listOf("old.test")

        DomainManager.syncConfig()

        assertEquals(listOf("backup-a.test", "backup-b.test", "old.test"), DomainManager.domains)
        assertEquals(setOf("backup-a.test", "backup-b.test", "old.test"),
            AppGlobals.store.prefs.getStringSet("key_cached_backup_domains", null))
        assertEquals(setOf("backup-a.test", "backup-b.test", "old.test"), domainsOfFreshlyStartedDomainManager().toSet())
    }

    /** Loads DomainManager anew (as at process start, its object initialiser runs again) and returns its pool. */
    @Suppress("UNCHECKED_CAST")
    private fun domainsOfFreshlyStartedDomainManager(): List<String> {
        val parent = DomainManager::class.java.classLoader!!
        val loader = object : ClassLoader(parent) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> {
                if (!name.startsWith("app.bridge2.DomainManager")) return super.loadClass(name, resolve)
                synchronized(getClassLoadingLock(name)) {
                    findLoadedClass(name)?.let { return it }
                    val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
                    return defineClass(name, bytes, 0, bytes.size)
                }
            }
        }
        return Class.forName("app.bridge2.DomainManager", true, loader).getField("domains").get(null) as List<String>
    }
}
