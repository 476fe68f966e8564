/*
 * Runs one startup wait against the view model, chosen by variant; only variant 1 returns the
 * awaited value, and every other path returns Unit.
 */
package app.webscreen

import android.util.Log
import kotlinx.coroutines.delay

/**
 * 启动阶段的游客登录相关任务；variant 1 返回游客登录结果，其余返回 Unit。
 */
class GuestLoginGateJob(
    private val variant: Int,
    private val viewModel: MainViewModel,
) {
    suspend fun invokeSuspend(): Any? {
        when (variant) {
            0 -> {
                val viewModel = viewModel
                delay(2_500L)
                // Still loading after 2.5 seconds counts as a timeout, which is only logged and
                // tracked; no state is changed.
                if (viewModel.uiState.value.guestLoginState is LoadingState) {
                    Log.w("MainViewModel", "guest login startup gate timeout, allow webview first load")
                    viewModel.trackEvent("guest_login_wait_timeout")
                }
            }
            1 -> return viewModel.awaitStartupGate(5)
            2 -> MainViewModel.awaitAttribution(viewModel)
            else -> MainViewModel.waitForLoad(viewModel)
        }
        return Unit
    }
}
