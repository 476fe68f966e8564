/*
 * Runs the startup attribution sequence: it resolves the first-launch flag and starts the device
 * session launch alongside the guest login timeout check and the gate wait. It then records the
 * startup mark and applies any guest token.
 */
package app.webscreen

import android.app.Application
import android.util.Log
import api.DeviceIdProvider
import app.device.DeviceSessionLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class StartupAttributionJob(
    private val scope: CoroutineScope,
    private val application: Application,
    private val viewModel: MainViewModel,
) {
    suspend fun invokeSuspend() {
        val isFirstLaunch = DeviceIdProvider.INSTANCE.resolveDeviceId(application).isFirstLaunch
        viewModel.isFirstLaunch = isFirstLaunch
        val hasAdjustToken = !"".isBlank()
        Log.i(
            "MainViewModel",
            "startup attribution gate isFirstLaunch=$isFirstLaunch enableAppsFlyer=false enableAdjust=false hasAdjustToken=$hasAdjustToken",
        )
        val adjustAndFb = scope.async { DeviceSessionLauncher.launch(viewModel, isFirstLaunch) }
        val guest = scope.launch { GuestLoginGateJob(0, viewModel).invokeSuspend() }
        val guestToken = scope.async { GuestLoginGateJob(1, viewModel).invokeSuspend() }
        // Only the device session launch is awaited before the timeout check is cancelled, so that
        // check never logs if the launch ends within 2.5 seconds.
        adjustAndFb.join()
        guest.cancel()
        if (isFirstLaunch) {
            viewModel.attributionEnabled = true
        } else {
            Log.i("MainViewModel", "skip first-launch attribution reports: not first launch")
        }
        MainViewModel.markStartup(viewModel, "startup_guest_login")
        MainViewModel.markStartupDone(viewModel, "startup_guest_login")
        // The awaited gate result is taken as a String, and an empty token is not handed on.
        val token = guestToken.await() as String
        if (token.length > 0) {
            MainViewModel.handleGuestToken(viewModel, token)
        }
    }
}
