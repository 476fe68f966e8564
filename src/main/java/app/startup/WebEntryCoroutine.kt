/*
 * With kind 0, treats owner as a RouteResolution and records where the web entry came from, the
 * normalized and raw routes, the reason, and the flags. It writes the flags to preferences and to
 * a cached StateFlow. With any other kind, treats owner as a MainViewModel and performs a guest
 * login while a blank-screen guard job runs alongside. It then marks the guest-login verification
 * step complete and reports it. A wrong owner type fails the cast.
 */
package app.startup

import app.navigation.RouteResolution
import app.webscreen.MainViewModel
import app.webscreen.StartupBlankGuardJob
import globals.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Kind 0 stores the web entry details; otherwise runs the guest login with a blank-screen guard.
class WebEntryCoroutine(
    private val kind: Int,
    private val scope: kotlinx.coroutines.CoroutineScope?,
    private val owner: Any,
    private val source: String,
    private val flags: Int,
    private val rawRoute: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        if (kind == 0) {
            val resolved = owner as RouteResolution
            AppGlobals.store.putString("web_entry_source", source)
            AppGlobals.store.putString("web_entry_route", resolved.normalizedRoute)
            // A null raw route is stored as an empty string.
            AppGlobals.store.putString("web_entry_raw_route", rawRoute.orEmpty())
            AppGlobals.store.putString("web_entry_route_reason", resolved.reason)
            val store = AppGlobals.store
            val prefs = store.prefs
            val editor = prefs.edit()
            editor.putInt("web_entry_flags", flags)
            // apply writes asynchronously, so the flow below is set directly instead of waiting
            // for preferences to change.
            editor.apply()
            @Suppress("UNCHECKED_CAST")
            val flow = store.flows.getOrPut("web_entry_flags") {
                MutableStateFlow(prefs.getInt("web_entry_flags", 0))
            } as MutableStateFlow<Int>
            flow.value = flags
        } else {
            val vm = owner as MainViewModel
            // The scope must be non-null on this path, or !! throws.
            val job = scope!!.launch { StartupBlankGuardJob(0, flags, vm).invokeSuspend() }
            vm.loginAsGuest(vm.guestLoginFlag, source)
            // The guard is cancelled once loginAsGuest returns, so it covers only that call.
            job.cancel(null)
            vm.completeVerificationStep("human_verification_guest_login")
            vm.reportVerificationStep("human_verification_guest_login")
        }
    }
}
