/*
 * Runs one of two delayed startup checks, chosen by variant. Variant 0 waits 2.5 seconds, then
 * logs and tracks a timeout if the human-verification guest login with the same request id is
 * still loading. Other variants wait 3.5 seconds, then post a blank-page recovery task to the
 * controller's web view only if its generation is unchanged and the page is not settled. Because
 * an instance is a suspend function of a scope, it can be passed straight to a coroutine builder.
 */
package app.webscreen

import android.util.Log
import app.webview.BlankRecoveryTask
import app.webview.WebViewController
import kotlinx.coroutines.delay

/**
 * 启动阶段的两个延时检查：
 * variant 0 为人机验证游客登录等待超时后放行 WebView 首次加载；
 * 其余为启动白屏兜底，generation 未变且页面未就绪时投递恢复任务。
 */
class StartupBlankGuardJob(
    private val variant: Int,
    private val generation: Int,
    private val target: Any,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        when (variant) {
            0 -> {
                val viewModel = target as MainViewModel
                delay(2_500L)
                val state = viewModel.uiState.value.guestLoginState
                // Matching the request id ties the timeout to this request, so a newer
                // verification attempt turns the check into a no-op.
                if (state is HumanVerificationLoadingState && state.requestId == generation) {
                    Log.w(
                        "MainViewModel",
                        "human verification guest login startup gate timeout, allow webview first load",
                    )
                    viewModel.trackEvent("human_verification_guest_login_wait_timeout")
                }
            }
            else -> {
                val controller = target as WebViewController
                delay(3_500L)
                val currentGeneration = controller.generation
                if (generation != currentGeneration) {
                    Log.i(
                        "webTrace",
                        "startupBlankGuard cancel reason=invalidated generation=$generation currentGeneration=$currentGeneration",
                    )
                } else if (WebViewController.`access$isSettled`(controller)) {
                    Log.i(
                        "webTrace",
                        "startupBlankGuard cancel started=${controller.started} committed=${controller.committed} error=${controller.errorState.get()} autoRecovered=${controller.autoRecovered}",
                    )
                } else {
                    // View.post queues the recovery on the UI thread and passes the checked
                    // generation along with the controller.
                    controller.webViewHolder.owner.webView.post(
                        BlankRecoveryTask(
                            generation,
                            controller,
                        )
                    )
                }
            }
        }
    }
}
