/*
 * Reports a guest_login risk-info event for the uid in the login response, passing the login
 * status and the first-launch flag as string extras taken from the constructor values.
 */
package app.webscreen

import android.app.Application
import app.riskinfo.RiskInfoCollector
import com.welvitra.come.model.GuestLoginResponse

/**
 * 上报游客登录统计事件 "guest_login"，附带登录状态与首次启动标记。
 *
 * @param viewModel 主界面 ViewModel，提供 Application。
 * @param response 游客登录接口返回的模型对象。
 * @param isFirstLaunch 当前是否首次启动。
 */
class GuestLoginTrackingJob(
    private val viewModel: MainViewModel,
    private val response: GuestLoginResponse,
    private val isFirstLaunch: Boolean,
) {
    suspend fun invokeSuspend() {
        RiskInfoCollector.collectRiskInfo(
            viewModel.getApplication<Application>(),
            "guest_login",
            userId = response.uid,
            extras = mapOf(
                "login_status" to response.loginStatus.toString(),
                "is_first_launch" to isFirstLaunch.toString(),
            ),
        )
    }
}
