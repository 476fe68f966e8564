/*
 * Dispatches many small single-argument callbacks through one function type: the integer kind
 * passed at construction selects a branch of invoke, and the captured object is the receiver that
 * branch casts and operates on. Branches cover recomposer shutdown, snapshot read recording, font
 * resolution, WebView and activity handling, a blank-page startup check, collection and map
 * printing, data store cleanup, heartbeat date cleanup, and semantics setup. No state lives in the
 * adapter beyond kind and captured. The argument's meaning and the return value differ per kind,
 * and many branches return Unit.
 */
package app.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.bridge2.WebBridge
import collection.MutableObjectIntMap
import collection.MutableScatterSet
import compat.CompatBase as InsetsController
import j1.A_2 as DataStoreCore
import j1.T_2 as DataStoreError
import disposal.EffectDisposer
import effect.EffectTarget
import fonts.FontProviderImpl
import fonts.FontRequest
import systembars.BarsController as BaseInsetsController
import systembars.BarsControllerApi26 as InsetsControllerV26
import systembars.BarsControllerApi35 as InsetsControllerV35
import layout.InsetsConsumingModifierNode
import modifier.Disposable
import preferences.MutablePreferences
import preferences.PreferenceKey
import prefs.HeartBeatInfoStorage
import range.Scale
import androidx.compose.runtime.MutableIntState
import runtime.PackageHolder
import runtime.RecomposerState
import app.bridge.ChannelState
import runtime.RuntimeCallback
import runtime.RuntimeChecks
import runtime.SingleSubscriptionManager
import runtime.CompositionImpl
import runtime.ValueProvider
import app.bridge.ValueSource
import saveable.SaveableStateHolderImpl
import semantics.ProgressBarRangeInfo
import semantics.SemanticsPropertyReceiver
import semantics.SemanticsProperties
import app.startup2.AppUtils
import snapshot.SnapshotStateObserver
import sync.LockWaiter
import kotlinx.coroutines.sync.Mutex
import util.applyScreenMode
import util.decodeJsString
import util.isBlankContent
import vector.Group
import keyboard.KeyboardController as DecorViewHolder
import app.webview.WebViewController
import java.util.Collections
import java.util.concurrent.CancellationException

/**
 * Each instance acts as one closure. If kind and captured do not match, invoke fails with
 * ClassCastException at its first cast.
 */
class FunctionAdapter(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {

    /**
     * Builds a kind-6 adapter around mutex, so invoking it unlocks that mutex. The waiter argument
     * is not stored.
     */
    constructor(mutex: Mutex, waiter: LockWaiter) : this(6, mutex)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        // Kinds 0 to 23 each have a branch. Any other kind casts captured to ValueProvider and
        // ignores the argument.
        when (kind) {
            0 -> return (captured as HookSet).get(it as Int)

            1 -> { (captured as CompositionImpl).recordRead(it); return Unit }

            2 -> {
                val ctx = captured as RecomposerState
                val throwable0 = it as Throwable?
                val cancellation0 = CancellationException("Recomposer effect job completed")
                cancellation0.initCause(throwable0)
                // The runner-job check and the state transition happen together under the
                // recomposer lock, so other code using that lock cannot run between them.
                synchronized(ctx.lock) {
                    val runnerJob = ctx.runnerJob
                    // With a runner job, shutdown takes two stages: the state goes to ShuttingDown
                    // now, and the RuntimeCallback registered on job completion handles the rest.
                    // Without one, the close cause is stored and the state goes straight to
                    // ShutDown.
                    if (runnerJob != null) {
                        ctx.state.updateState(null, ChannelState.ShuttingDown)
                        runnerJob.cancel(cancellation0)
                        ctx.workContinuation = null
                        runnerJob.onCompletion(RuntimeCallback(3, ctx, throwable0))
                    } else {
                        ctx.closeCause = cancellation0
                        ctx.state.updateState(null, ChannelState.ShutDown)
                    }
                }
                return Unit
            }

            3 -> {
                val ctx = captured as SingleSubscriptionManager
                val subscription = ctx.subscription!!
                if (ctx.subscription != subscription) {
                    RuntimeChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val watchSet = ctx.watchSet
                val soleWatched = ctx.soleWatched
                // The first read object is held alone in soleWatched. The second moves both into a
                // new MutableScatterSet and clears soleWatched, and later objects join that set.
                // For example, reading a, b and c leaves soleWatched null and watchSet holding {a,
                // b, c}.
                if (watchSet == null) {
                    if (soleWatched == null) {
                        ctx.soleWatched = it
                    } else {
                        val workingWatchSetTmp = MutableScatterSet()
                        workingWatchSetTmp.add(soleWatched)
                        workingWatchSetTmp.add(it)
                        ctx.watchSet = workingWatchSetTmp
                        ctx.soleWatched = null
                    }
                } else {
                    // The two fields must not both be set. If they are, RuntimeChecks.fail is
                    // called before the object is added to the set.
                    if (soleWatched != null) {
                        RuntimeChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(it)
                }
                return Unit
            }

            4 -> {
                val ctx = captured as FontProviderImpl
                val request = it as FontRequest
                // Resolves a copy of the request whose first field is null, keeping weight, style,
                // synthesis and cache key, and returns the resolved value.
                return ctx.resolve(FontRequest(null, request.weight, request.style, request.synthesis, request.cacheKey)).value
            }

            5 -> {
                val ctx = captured as PackageHolder
                // Compares case-sensitively (ignoreCase false) against the package name of the
                // held context.
                return (it as String).equals((ctx.context as Context).packageName, false)
            }

            6 -> {
                val ctx = captured as Mutex
                ctx.unlock(null)
                return Unit
            }

            // When no registry is set, every value counts as saveable.
            7 -> return (captured as SaveableStateHolderImpl).registry?.canSave(it) ?: true

            8 -> {
                val ctx = captured as SnapshotStateObserver
                synchronized(ctx.lock) {
                    val scopeMap = ctx.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentReads
                    // The read map for the current scope is created lazily on the first read and
                    // registered in scopeReads. Later reads in the same scope reuse currentReads.
                    // All of this runs under the observer lock.
                    if (reads == null) {
                        reads = MutableObjectIntMap()
                        scopeMap.currentReads = reads
                        scopeMap.scopeReads.put(scope, reads)
                    }
                    scopeMap.recordRead(it, token, scope, reads)
                }
                return Unit
            }

            9 -> {
                // Changes the intent in place, restricting it to the package that the AppUtils
                // lookup returns for this context.
                val ctx = captured as Context
                (it as Intent).setPackage(AppUtils.findTelegramPackage(ctx))
                return Unit
            }

            10 -> {
                // Detaches the WebView from its parent, if any, and returns it. An Android view
                // that still has a parent cannot be added to another ViewGroup.
                val ctx = captured as WebView
                (ctx.parent as? ViewGroup)?.removeView(ctx)
                return ctx
            }

            11 -> {
                val ctx = captured as Activity?
                if (ctx != null) {
                    // Locks the activity to sensor landscape first, then hides the system bars
                    // through a controller chosen by SDK level.
                    ctx.applyScreenMode(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, "enter")
                    val window = ctx.window
                    val decorViewHolder = DecorViewHolder(ctx.window.decorView)
                    // The variant and its final argument depend on the SDK level: 35 and up, 30
                    // and up, 26 and up, or older.
                    val insetsHelper: InsetsController = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ->
                            InsetsControllerV35(window, decorViewHolder, 1)
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                            BaseInsetsController(window, decorViewHolder, 1)
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                            InsetsControllerV26(window, decorViewHolder, 0)
                        else ->
                            BaseInsetsController(window, decorViewHolder, 0)
                    }
                    // bar type mask
                    insetsHelper.hideBars(519)
                    insetsHelper.applyBarsBehavior()
                }
                // A disposer is returned even when the activity is null.
                return EffectDisposer(1, ctx)
            }

            12 -> {
                // Performs the same detach-and-return as kind 10, but for any View.
                val ctx = captured as View
                (ctx.parent as? ViewGroup)?.removeView(ctx)
                return ctx
            }

            13 -> {
                val ctx: ValueSource<Int> = captured as MutableIntState
                val webView = it as WebView
                // Logs the release with the instance id from the int state, the current URL and
                // the attachment status, then detaches the WebView from its parent.
                val onReleaseTimestamp = System.currentTimeMillis()
                Log.i(
                    "webTrace",
                    "AndroidView.onRelease ts=$onReleaseTimestamp instanceId=${ctx.value} current=${webView.url} attached=${webView.isAttachedToWindow}"
                )
                (webView.parent as? ViewGroup)?.removeView(webView)
                return Unit
            }

            // Forwards the argument as the payload of a resourceUpdated event. A null payload is
            // passed through unchanged.
            14 -> { (captured as WebBridge).emitEvent("resourceUpdated", it as String?); return Unit }

            15 -> {
                val ctx = captured as WebViewController
                val pageTracker = ctx.pageTracker
                val unchangedRaw = it as String
                // The raw script result is decoded before the blank check, and both forms are
                // logged.
                val decoded = unchangedRaw.decodeJsString()
                val isBlank = decoded.isBlankContent(false)
                Log.i("webTrace", "startupBlankGuard result raw=${unchangedRaw} decoded=${decoded} isBlank=${isBlank}")
                if (isBlank) {
                    val currentUrl = ctx.currentUrl
                    // If the domain-switch predicate returns true, the rebuild is skipped because
                    // of short-circuiting. Example: switched false and rebuild true gives the
                    // action "silent_rebuild". Both false gives "show_error", and the white-screen
                    // handler runs. Only "domain_switch" calls switchDomain.
                    val switched = ctx.shouldSwitchDomain.f(currentUrl) as Boolean
                    val triggered = !switched && ctx.trySilentRebuild(currentUrl, "startupBlankGuard:${decoded}")
                    val action = when {
                        switched -> "domain_switch"
                        triggered -> "silent_rebuild"
                        else -> "show_error"
                    }
                    // The outcome is reported before the chosen action runs.
                    pageTracker.report(currentUrl, "blank", decoded, action)
                    if (switched) ctx.switchDomain.get()
                    else if (!triggered) ctx.whiteScreenError.handle(currentUrl, "startupBlankGuard:${decoded}")
                } else {
                    pageTracker.report(ctx.currentUrl, "not_blank", decoded, "guard_complete")
                }
                return Unit
            }

            // When a collection prints its elements, an element that is the collection itself
            // prints as a marker instead of recursing.
            16 -> return if (it === captured) "(this Collection)" else it.toString()

            17 -> {
                val entry = it as Map.Entry<*, *>
                val k = entry.key
                val v = entry.value
                // Either the key or the value that is the map itself prints as a marker, giving
                // for example "k=(this Map)".
                return StringBuilder().append(if (k === captured) "(this Map)" else k.toString()).append('=').append(if (v === captured) "(this Map)" else v.toString()).toString()
            }

            18 -> {
                val ctx = captured as DataStoreCore
                val throwable = it as Throwable?
                if (throwable != null) {
                    // A non-null failure is published as a DataStoreError, and the connection is
                    // then closed either way.
                    ctx.s.publish(DataStoreError(throwable))
                }
                val connection = ctx.connection
                // Only a connection that was already created is closed, so a store that never
                // connected does not open one just to close it.
                if (connection.isInitialized()) {
                    connection.value.close()
                }
                return Unit
            }

            19 -> { val ctx = captured as EffectTarget; return EffectDisposer(3, ctx) }

            20 -> {
                val ctx = captured as HeartBeatInfoStorage
                val mutablePreferences = it as MutablePreferences
                var sanitizedIntervals = 0L
                // Each Set-valued preference is a set of date strings. Non-set entries, such as
                // the count, are skipped in this loop.
                for ((key, value) in mutablePreferences.asMap()) {
                    if (value is Set<*>) {
                        val prefKey = key as PreferenceKey<Set<String>>
                        val strSet = value as Set<String>
                        val currentDate = ctx.epoch(System.currentTimeMillis())
                        // Example: with two set keys, one holding today's date among older ones,
                        // that key is reduced to just today's date and the other key is removed,
                        // so the count becomes 1.
                        if (currentDate in strSet) {
                            mutablePreferences.set(prefKey, Collections.unmodifiableSet(setOf(currentDate)))
                            sanitizedIntervals++
                        } else {
                            mutablePreferences.remove(prefKey)
                        }
                    }
                }
                // The count key is removed when no set kept today's date. Otherwise it is set to
                // the number of kept sets. The callback returns null.
                if (sanitizedIntervals == 0L) {
                    mutablePreferences.remove(HeartBeatInfoStorage.countKey)
                } else {
                    mutablePreferences.set(HeartBeatInfoStorage.countKey, sanitizedIntervals)
                }
                return null
            }

            21 -> {
                val ctx = captured as Group
                val items = ctx.items
                val size = ctx.size
                // Only the first size slots of items are disposed.
                for (idx in 0 until size) {
                    (items[idx] as Disposable).dispose()
                }
                return Unit
            }

            // Copies the consumed insets of the visited node into this node's parentInsets, then
            // returns false.
            22 -> { val ctx = captured as InsetsConsumingModifierNode; ctx.parentInsets = (it as InsetsConsumingModifierNode).consumedInsets; return false }

            23 -> {
                val ctx = captured as () -> Float
                val observer = it as SemanticsPropertyReceiver
                // A NaN from the supplier becomes 0.0f, while for example 0.4f passes unchanged
                // into ProgressBarRangeInfo with a Scale of 1f.
                val offset = ctx().let { if (it.isNaN()) null else it } ?: 0.0f
                val scale = Scale(1f)
                observer.set(SemanticsProperties.rangeInfo, ProgressBarRangeInfo(offset, scale))
                return Unit
            }

            else -> { val ctx = captured as ValueProvider; return ctx.provide() }
        }
    }

}
