package app.webscreen

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import api.ApiRequests
import api.DeviceIdProvider
import api.TokenStore
import app.bridge2.Analytics
import app.bridge2.TokenRequester
import app.device.DeviceAuth
import com.welvitra.come.model.ApiResponse
import com.welvitra.come.model.GuestLoginRequest
import com.welvitra.come.model.GuestLoginResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Startup of the main screen: the startup gate (splash until device session and guest login are done, or human
 * verification), the guest login itself and the URL the web screen should load next.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val _uiState = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    /** URL the web screen should load next ("" when none); also read as [pendingUrl]. */
    @JvmField
    val currentUrl = MutableStateFlow("")
    @JvmField
    val pendingUrl: MutableStateFlow<String> = currentUrl

    @Volatile var isFirstLaunch = false
    @Volatile var attributionEnabled = false

    /** Passed to [loginAsGuest]: true forces a new guest login even when a token is stored. */
    var guestLoginFlag = false

    private val requestIds = AtomicInteger()
    private val startupDone = CompletableDeferred<String>()
    private val attributionDone = CompletableDeferred<Unit>()
    private val loadDone = CompletableDeferred<Unit>()

    init {
        viewModelScope.launch {
            // The splash is released at the latest after SPLASH_FORCE_CONTINUE_MS.
            val reason = withTimeoutOrNull(SPLASH_FORCE_CONTINUE_MS) { startupDone.await() }
            if (reason == null) markStartupDone(this@MainViewModel, "force_continue")
        }
        viewModelScope.launch {
            try {
                StartupAttributionJob(viewModelScope, getApplication<Application>(), this@MainViewModel).invokeSuspend()
            } catch (e: Exception) {
                Log.w(TAG, "startup attribution failed", e)
                markStartupDone(this@MainViewModel, "startup_failed")
            } finally {
                attributionDone.complete(Unit)
            }
        }
    }

    fun trackEvent(name: String) {
        Analytics.track(name, JSONObject().put("gate", uiState.value.gate.javaClass.simpleName))
    }

    fun completeVerificationStep(step: String) {
        Log.i(TAG, "verification step complete: $step")
        _uiState.update { it.copy(guestLoginState = GuestLoginDone) }
    }

    fun reportVerificationStep(step: String) {
        Analytics.track("human_verification_step", JSONObject().put("step", step)
            .put("guest_login_state", uiState.value.guestLoginState.javaClass.simpleName))
    }

    /** Token from the human-verification page: retry the guest login with it. */
    fun onHumanVerificationToken(token: String) {
        reportVerificationStep("human_verification_token")
        viewModelScope.launch {
            val result = guestLogin(token)
            if (result != null) handleGuestToken(this@MainViewModel, result)
        }
    }

    fun onHumanVerificationFailure(reason: String) {
        reportVerificationStep("human_verification_failure:$reason")
        _uiState.update { it.copy(gate = ErrorState(reason)) }
    }

    suspend fun refreshDeviceSession(forceRegister: Boolean, reason: String?) {
        Log.i(TAG, "refreshDeviceSession force=$forceRegister reason=$reason")
        // on IO like DeviceAuth.initialize and DeviceSessionLauncher: the session lock is never held by the main thread
        withContext(Dispatchers.IO) { DeviceAuth.ensureSession(getApplication<Application>(), force = forceRegister) }
    }

    /** Guest login at startup: returns the access token or "" after [attempts] failed tries. */
    suspend fun awaitStartupGate(attempts: Int): String {
        _uiState.update { it.copy(guestLoginState = LoadingState) }
        try {
            repeat(attempts) { attempt ->
                val token = guestLogin(null)
                if (token != null || uiState.value.gate is ErrorState) return token.orEmpty()
                delay(500L * (attempt + 1))
            }
            return ""
        } finally {
            _uiState.update { it.copy(guestLoginState = GuestLoginDone) }
        }
    }

    /**
     * Guest login after human verification: the verification page gives a token, the login runs with it.
     * Returns the access token or "".
     */
    suspend fun loginAsGuest(force: Boolean, source: String): String {
        Log.i(TAG, "loginAsGuest force=$force source=$source")
        if (!force && !TokenStore.getAccessToken().isNullOrEmpty()) return TokenStore.getAccessToken()
        val requestId = requestIds.incrementAndGet()
        _uiState.update { it.copy(guestLoginState = HumanVerificationLoadingState(requestId)) }
        val cfToken = TokenRequester.request()
        val token = if (cfToken != null) guestLogin(cfToken) else null
        if (token != null) handleGuestToken(this, token)
        else _uiState.update { if (it.guestLoginState == HumanVerificationLoadingState(requestId)) it.copy(guestLoginState = GuestLoginDone) else it }
        return token.orEmpty()
    }

    /** One guest-login request (ApiRequests.guestLogin); null when it fails. A refused login asks for verification. */
    private suspend fun guestLogin(cfToken: String?): String? = withContext(Dispatchers.IO) {
        try {
            val app = getApplication<Application>()
            val identity = DeviceIdProvider.INSTANCE.resolveDeviceId(app)
            val request = GuestLoginRequest(
                deviceId = identity.deviceId,
                deviceInfo = Build.MANUFACTURER + " " + Build.MODEL,
                countryCode = Locale.getDefault().country,
                signature = "",
                timeStamp = System.currentTimeMillis(),
                cfToken = cfToken,
            )
            val parsed = suspendCoroutineUninterceptedOrReturn<Any?> { ApiRequests.guestLogin(request, it) } as ApiResponse<GuestLoginResponse>
            if (parsed.code != 0) {
                // refused (e.g. until the login carries a human-verification token): the startup UI shows the page
                _uiState.update { it.copy(gate = ErrorState(parsed.msg)) }
                return@withContext null
            }
            GuestLoginTrackingJob(this@MainViewModel, parsed.data, isFirstLaunch).invokeSuspend()
            parsed.data.accessToken?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            Log.w(TAG, "guest login failed: ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "MainViewModel"
        const val SPLASH_FORCE_CONTINUE_MS = 8000L

        suspend fun awaitAttribution(vm: MainViewModel) {
            vm.attributionDone.await()
        }

        suspend fun waitForLoad(vm: MainViewModel) {
            vm.loadDone.await()
        }

        fun markStartup(vm: MainViewModel, reason: String) {
            Analytics.track("startup_mark", JSONObject().put("reason", reason))
        }

        /** Opens the startup gate: the splash may finish and the route screen shows. */
        fun markStartupDone(vm: MainViewModel, reason: String) {
            if (!vm.startupDone.complete(reason)) return
            vm.loadDone.complete(Unit)
            vm._uiState.update { if (it.gate is ErrorState) it else it.copy(gate = StartupReady(reason)) }
        }

        /** Stores the guest access token; a pending verification gate is released. */
        suspend fun handleGuestToken(vm: MainViewModel, token: String) {
            suspendCoroutineUninterceptedOrReturn<Any?> { TokenStore.saveAccessToken(token, it) }
            vm.completeVerificationStep("guest_token")
            vm._uiState.update { if (it.gate is ErrorState) it.copy(gate = StartupReady("human_verification")) else it }
        }
    }
}
