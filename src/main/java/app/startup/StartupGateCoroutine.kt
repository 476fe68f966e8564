package app.startup

import app.bridge2.Analytics
import app.webscreen.MainViewModel
import app.webscreen.StartupReady
import kotlinx.coroutines.delay
import org.json.JSONObject

// Reports the startup gate if the UI is still not ready after the timeout.
class StartupGateCoroutine(
    private val gate: StartupState,
    private val timeoutMs: Long,
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        if (gate is StartupReady) return
        delay(timeoutMs)
        val ui = viewModel.uiState.value
        if (ui.gate !is StartupReady) {
            Analytics.logEvent("startup_gate_waiting", JSONObject().apply {
                put("startup_gate", gate.javaClass.simpleName)
                put("timeout_ms", timeoutMs)
            })
        }
    }
}
