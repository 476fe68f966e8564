/*
 * Holds three coroutine bodies in one class, selected by stage. Stage 0 consumes a web reload
 * signal and restarts the web screen at a timestamped entry URL. Stage 1 launches a SuspendTask
 * and a SessionSetupCoroutine in the scope it receives. Stage 2 stores a Long under a preference
 * key. In every stage invoke calls create to build a fresh instance bound to its arguments, then
 * runs invokeSuspend on it directly. No body has a suspension point, so each runs to completion
 * inside that call.
 */
package app.screen;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Coroutines;
import app.bridge.SuspendTask;
import app.bridge2.BridgeTracker;
import app.bridge2.JsBridgeManager;
import app.bridge2.ReloadSignal;
import app.bridge2.ReloadSignals;
import app.navigation.RouteMapper;
import coroutines.SuspendBlock;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.session.SessionSetupCoroutine;
import app.startup2.AppUtils;
import app.util.ListUtils;
import app.text.DataClassHelper;
import app.util.StringFormat;
import app.webscreen.LoadStatus;
import app.webscreen.WebScreenModel;
import app.webscreen.WebScreenState;
import preferences.MutablePreferences;
import preferences.PreferenceKey;

import android.util.Log;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadSignalCoroutine extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int stage;
    /**
     * Not final because create assigns it after construction for stages 1 and 2, where it holds
     * the CoroutineScope or MutablePreferences passed to create. For stage 0 it holds the
     * WebScreenModel.
     */
    public Object webState;
    /**
     * Holds a RouteMapper for stage 0, a JsBridgeManager for stage 1 and a PreferenceKey for stage
     * 2. In the same stages, signal holds the reload State, the value handed to SuspendTask, or
     * the Long to store.
     */
    public final Object entry;
    public final Object signal;

    public ReloadSignalCoroutine(WebScreenModel webScreen, RouteMapper routeMapper, State signal, Continuation continuation) {
        super(2, continuation);
        stage = 0;
        webState = webScreen;
        entry = routeMapper;
        this.signal = signal;
    }

    public ReloadSignalCoroutine(Object entry, Object signal, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.entry = entry;
        this.signal = signal;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (stage) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) o;
                    ReloadSignalCoroutine coroutine = (ReloadSignalCoroutine) create((Continuation) o1, scope);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) o;
                    ReloadSignalCoroutine coroutine = (ReloadSignalCoroutine) create((Continuation) o1, scope);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    MutablePreferences prefs = (MutablePreferences) o;
                    ReloadSignalCoroutine coroutine = (ReloadSignalCoroutine) create((Continuation) o1, prefs);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (stage) {
            case 0:
                // Stage 0 ignores value: the new instance carries over the web screen, route
                // mapper and signal state rather than the scope.
                return new ReloadSignalCoroutine((WebScreenModel) webState, (RouteMapper) entry, (State) signal, completion);
            case 1:
                {
                    ReloadSignalCoroutine coroutine = new ReloadSignalCoroutine((JsBridgeManager) entry, signal, completion, 1);
                    coroutine.webState = value;
                    return coroutine;
                }
            default:
                {
                    ReloadSignalCoroutine coroutine = new ReloadSignalCoroutine((PreferenceKey) entry, (Long) signal, completion, 2);
                    coroutine.webState = value;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int currentStage = this.stage;
        Unit unit = Unit.INSTANCE;
        Object currentSignal = this.signal;
        Object currentEntry = this.entry;
        switch (currentStage) {
            case 0:
                {
                    WebScreenModel webScreen = (WebScreenModel) webState;
                    ResultKt.throwOnFailure(o);
                    ReloadSignal value = (ReloadSignal) ((State) currentSignal).getValue();
                    if (value != null) {
                        String reason = value.reason;
                        long id = value.id;
                        MutableStateFlow current = ReloadSignals.current;
                        ReloadSignal latest = (ReloadSignal) current.getValue();
                        // Only handle the signal that is still the current one
                        if (latest != null && latest.id == id) {
                            // Setting the shared flow back to null consumes the signal, so a later
                            // run holding the same signal id finds no match and does nothing.
                            current.setValue(null);
                            Log.i("webTrace", "WebReloadSignal received reason=" + reason + " current=" + webScreen.webView.getUrl());
                            String entryUrl = value.url;
                            // A signal without its own url falls back to the URL resolved from the
                            // route mapper.
                            if (entryUrl == null) {
                                entryUrl = AppUtils.resolveRouteUrl((RouteMapper) currentEntry);
                            }
                            String initialUrl = webScreen.initialUrl;
                            Intrinsics.checkNotNullParameter(entryUrl, "entryUrl");
                            String cacheBustKey = String.valueOf(System.currentTimeMillis());
                            // An empty entry URL is replaced by the web screen's initialUrl before
                            // normalizing. For example, a signal with a null url whose route
                            // resolves to an empty string reloads initialUrl.
                            String normalized = ListUtils.normalizeUrl(entryUrl.length() == 0 ? initialUrl : entryUrl);
                            Intrinsics.checkNotNullParameter(normalized, "url");
                            Intrinsics.checkNotNullParameter(cacheBustKey, "cacheBustKey");
                            // The current time in milliseconds goes to appendParam under the _t
                            // key, so each reload carries a fresh timestamp value.
                            String targetUrl = ListUtils.appendParam(normalized, "_t", cacheBustKey);
                            String currentUrl = webScreen.webView.getUrl();
                            StringBuilder builder = DataClassHelper.startBuilder("reloadEntryUrl reason=", reason, " entryUrl=", entryUrl,
                                    " initialUrl=");
                            StringFormat.appendFields(builder, initialUrl, " current=", currentUrl, " target=");
                            Log.i("webTrace", builder.append(targetUrl).toString());
                            // The tracker, trackUrl and load flags are reset before the state
                            // update and navigation, so trackUrl already names the new target when
                            // those run.
                            webScreen.pageTracker.reset();
                            webScreen.trackUrl = targetUrl;
                            BridgeTracker.record(targetUrl);
                            webScreen.loadCommitted = false;
                            webScreen.navigationBlocked = false;
                            MutableStateFlow state = webScreen._state;
                            Object previous;
                            WebScreenState stateValue;
                            // compareAndSet fails if another writer replaced the state between the
                            // read and the write. The loop then re-reads and rebuilds the copy
                            // from the newer value, so a concurrent update is not overwritten.
                            do {
                                previous = state.getValue();
                                stateValue = (WebScreenState) previous;
                                Intrinsics.checkNotNullParameter(stateValue, "$this$setState");
                            } while (!state.compareAndSet(previous, WebScreenState.copy(stateValue, 0.0F, true, LoadStatus.IDLE, false, null, 16)));
                            webScreen.appNavigator.navigate(webScreen.routeMapper.buildHomeRoute(targetUrl), true);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(o);
                    CoroutineScope scope = (CoroutineScope) webState;
                    // Both children are started in the received scope, and this body does not wait
                    // for them.
                    Coroutines.launch(scope, null, new SuspendTask((JsBridgeManager) currentEntry, currentSignal, null, 8), 3);
                    Coroutines.launch(scope, null, new SessionSetupCoroutine(7, 0), 3);
                    return unit;
                }
            default:
                {
                    // Rethrows a failure result first. Otherwise the Long in signal is written
                    // under the PreferenceKey in entry into the preferences passed to create.
                    ResultKt.throwOnFailure(o);
                    ((MutablePreferences) webState).set((PreferenceKey) currentEntry, (Long) currentSignal);
                    return unit;
                }
        }
    }
}
