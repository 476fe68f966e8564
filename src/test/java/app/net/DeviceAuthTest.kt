package app.net

import android.app.Application
import api.ApiRequests
import api.DeviceIdProvider
import app.device.DeviceAuth
import globals.AppGlobals
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Device authentication: register, challenge, signed session, restore, recovery after rejection, device change. */
@RunWith(RobolectricTestRunner::class)
class DeviceAuthTest {
    private val backend = Backend.reset()
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var deviceId: String

    @Before
    fun setUp() {
        DeviceIdProvider.cachedDeviceId = UUID.randomUUID().toString()
        deviceId = DeviceIdProvider.getDeviceTag()
    }

    private fun deviceCalls(path: String) = backend.requests.count { it.path == "/user/auth/v1/device/$path" && it.body.contains(deviceId) }

    /** A signed API call; returns the device whose session signed it, as the stand-in found. */
    private fun confirm(fbKey: String) = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { ApiRequests.confirmFacebookUser(fbKey, it) }
        backend.requests.last { it.path == "/user/attribution/v1/confirm-user-fb" }.signedBy
    }

    @Test
    fun freshInstallRegistersSignsChallengeAndOpensVerifiedSession() = runBlocking {
        val session = DeviceAuth.ensureSession(context, 20_000L)!!

        assertEquals(listOf(1, 1, 1), listOf(deviceCalls("init"), deviceCalls("challenge"), deviceCalls("session")))
        val registered = backend.devices[deviceId]!!
        assertEquals(AppGlobals.secureStore.getDecryptedString("device_auth_public_key", null), registered.publicKeyText)
        assertEquals(AppGlobals.secureStore.getDecryptedString("device_auth_install_id", null), registered.installId)
        assertEquals(deviceId, backend.sessions[session.sessionId]!!.deviceId)
        assertEquals(deviceId, confirm("fb-signed"))
    }

    @Test
    fun restartRestoresSessionWithoutNewRegistration() = runBlocking {
        val first = DeviceAuth.ensureSession(context, 20_000L)!!
        DeviceAuth.appContext = context  // process restart: only the stores remain, initialize() sets the context

        assertEquals(first, DeviceAuth.restoreSession())
        assertEquals(deviceId, confirm("fb-restored"))
        assertEquals(1, deviceCalls("session"))

        assertNotNull(DeviceAuth.ensureSession(context, 20_000L))  // the foreground warm-up after the restart
        assertEquals("registration kept", 1, deviceCalls("init"))
    }

    @Test
    fun sessionTheServerRejectsIsClearedAndReopened() = runBlocking {
        val first = DeviceAuth.ensureSession(context, 20_000L)!!
        backend.sessions.remove(first.sessionId)  // the server no longer knows the session

        confirm("fb-rejected")  // 401 device_session_invalid, then sent again signed with a new session
        val renewed = DeviceAuth.restoreSession()!!
        assertNotEquals(first.sessionId, renewed.sessionId)
        assertEquals(deviceId, backend.sessions[renewed.sessionId]!!.deviceId)
        val calls = backend.requests.filter { it.path == "/user/attribution/v1/confirm-user-fb" && it.body.contains("fb-rejected") }
        assertEquals(listOf(null, deviceId), calls.map { it.signedBy })

        assertEquals(deviceId, confirm("fb-later"))
        assertEquals("the renewed session is kept", 2, deviceCalls("session"))
    }

    @Test
    fun deviceChangeClearsRegistrationAndRegistersTheNewDevice() = runBlocking {
        DeviceAuth.ensureSession(context, 20_000L)!!
        DeviceIdProvider.cachedDeviceId = UUID.randomUUID().toString()
        deviceId = DeviceIdProvider.getDeviceTag()

        assertNull("a session of another device is not restored", DeviceAuth.restoreSession())
        val session = DeviceAuth.ensureSession(context, 20_000L)!!

        assertEquals(1, deviceCalls("init"))
        assertEquals(deviceId, session.deviceId)
        assertEquals(deviceId, AppGlobals.secureStore.getDecryptedString("device_auth_registered_device_id", null))
        assertEquals(deviceId, backend.sessions[session.sessionId]!!.deviceId)
    }
}
