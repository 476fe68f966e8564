package app.bridge2

import globals.AppGlobals
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * Merged suspend lambda (also reached as tasks./app.probe./app.domain.DomainProbe):
 * kind 1 = run DomainManager's probe report for (main, backup) in the caller's scope;
 * kind 2 = find a working domain for the host of the captured request (or the host passed to invoke), "" if none;
 * kind 3 = store UserStore_isLogout (TokenStore.saveAccessToken).
 */
class DomainProbe private constructor(
    private val kind: Int,
    private val arg: Any?,
    private val backup: String?,
) : suspend (Any?) -> Any? {
    /**
     * Kind 1. The continuation is ignored.
     */
    constructor(main: String, backup: String, completion: Continuation<*>?) : this(1, main, backup)
    constructor(arg: Any?, completion: Continuation<*>?, kind: Int) : this(kind, arg, null)
    constructor(kind: Int, completion: Continuation<*>?) : this(kind, null, null)

    override suspend fun invoke(p1: Any?): Any? {
        // Any kind other than 1 or 2 takes the last branch, which needs arg to be a Boolean.
        return when (kind) {
            // p1 must be a CoroutineScope. The probe is launched there, and invoke returns without
            // waiting.
            1 -> DomainManager.runProbe(p1 as CoroutineScope, arg as String, backup!!)
            2 -> {
                // The captured request's host wins. p1 is used only when no request is captured,
                // and an empty string is returned when no domain works.
                val request = (arg as Ref.ObjectRef<*>?)?.element as Request?
                DomainManager.findWorkingDomain(request?.url?.host ?: p1 as String?) ?: ""
            }
            else -> AppGlobals.store.prefs.edit().putBoolean("UserStore_isLogout", arg as Boolean).apply()
        }
    }
}
