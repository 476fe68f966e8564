package app.webscreen

import app.startup.StartupState

/** Startup checks are running: the splash shows. */
object IdleState : StartupState()

/** The route screen may show (the splash stays until its animation ends). */
object RouteState : StartupState()

/** Human verification is needed before the route screen. */
data class ErrorState(@JvmField val message: String) : StartupState()

/** Startup is done; [reason] says why. */
data class StartupReady(@JvmField val reason: String) : StartupState()

/** State of the guest login that runs at startup. */
sealed class GuestLoginState

object LoadingState : GuestLoginState()

data class HumanVerificationLoadingState(val requestId: Int) : GuestLoginState()

object GuestLoginDone : GuestLoginState()

/** What the startup UI reads from [MainViewModel]. */
data class MainUiState(
    @JvmField val gate: StartupState = IdleState,
    @JvmField val guestLoginState: GuestLoginState = GuestLoginDone,
)
