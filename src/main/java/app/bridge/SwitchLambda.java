package app.bridge;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;

import app.bridge2.JsBridgeManager;
import app.bridge2.PostMessageTask;
import app.bridge2.WebBridge;
import app.screen.ResourceCleanupTask;
import app.startup.TurnstileVerifier;
import app.text.ResultHolder;
import app.webscreen.WebScreenModel;
import backhost.BackHandlerState;
import backnav.BackCallback;
import backnav.BackDispatcher;
import backnav.CallbackAdapter;
import backnav.CallbackRegistration;
import backstate.BackCallbackHolder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import collection.MutableScatterMap;
import collection.MutableScatterSet;
import collection.LruCache;
import coroutines.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import dispatch.HandlerDispatcher;
import dispatch.Task;
import drawing.Draw;
import drawing.Painter;
import app.layout.WindowInsetsHolder;
import effects.ShapeSpec;
import events.RecomposeScopeImpl;
import kotlinx.coroutines.flow.MutableStateFlow;
import fonts.AsyncFontLoad;
import fonts.AsyncResult;
import fonts.CachedFont;
import fonts.DefaultFontFamily;
import fonts.FontCache;
import fonts.FontCacheKey;
import fonts.FontEntry;
import fonts.FontFamily;
import fonts.FontListFamily;
import fonts.FontProviderImpl;
import fonts.FontQuery;
import fonts.FontRequest;
import fonts.ImmutableResult;
import fonts.NamedFontFamily;
import fonts.PlatformTypefaces;
import fonts.TypefaceResult;
import kotlin.jvm.functions.Function1;
import host.PendingJob;
import host.PendingTask;
import host.ViewModelHost;
import collect.MapFactory;
import platform.FontLoader;
import kotlin.ExceptionsKt;
import preferences.MutablePreferences;
import probe.FontLoadLambda;
import state.TypefaceSynthesis;
import store.MonitorLock;
import store.Writer;
import tasks.TaskGroup;
import tracking.HistoryEntry;
import tracking.HistoryHolder;
import tracking.SessionDisposable;
import tracking.SessionEntry;
import tracking.SessionStartTask;
import tracking.SessionState;
import app.view.AppWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public final class SwitchLambda implements Function1 {
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public SwitchLambda(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override // functions.BridgeEventHandler
    public Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                ListenerRegistry registry = (ListenerRegistry) this.first;
                RecomposeScopeImpl listener = (RecomposeScopeImpl) this.second;
                registry.listeners.add(new ResultPair(obj, listener));
                return Unit.INSTANCE;
            }
            case 1: {
                Set keys = (Set) this.second;
                ListenerRegistry registry = (ListenerRegistry) this.first;
                if (keys.contains(obj)) {
                    MutableScatterMap map = registry.map;
                    MutableScatterSet target = registry.set;
                    Object entry = map.get(obj);
                    if (entry != null) {
                        if (entry instanceof MutableScatterSet) {
                            MutableScatterSet group = (MutableScatterSet) entry;
                            Object[] elements = group.elements;
                            long[] metadata = group.metadata;
                            int length = metadata.length - 2;
                            if (length >= 0) {
                                int i = 0;
                                while (true) {
                                    long j = metadata[i];
                                    // each metadata byte below 0x80 marks an occupied slot
                                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int i2 = 8 - ((~(i - length)) >>> 31);
                                        for (int i3 = 0; i3 < i2; i3++) {
                                            if ((255 & j) < 128) {
                                                target.add((RecomposeScopeImpl) elements[(i << 3) + i3]);
                                            }
                                            j >>= 8;
                                        }
                                        if (i2 != 8) {
                                            break;
                                        }
                                    }
                                    if (i == length) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        } else {
                            target.add((RecomposeScopeImpl) entry);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ControlledComposition continuation = (ControlledComposition) this.first;
                MutableScatterSet pending = (MutableScatterSet) this.second;
                continuation.resume(obj);
                if (pending != null) {
                    pending.add(obj);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Recomposer holder = (Recomposer) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable completionCause = (Throwable) obj;
                synchronized (holder.lock) {
                    if (cause != null) {
                        if (completionCause != null) {
                            if (completionCause instanceof CancellationException) {
                                completionCause = null;
                            }
                            if (completionCause != null) {
                                ExceptionsKt.addSuppressed(cause, completionCause);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    holder.error = cause;
                    MutableStateFlow requestChannel = holder.channel;
                    requestChannel.getClass();
                    requestChannel.setValue(ChannelState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.first;
                Task task = (Task) this.second;
                dispatcher.handler.removeCallbacks(task);
                return Unit.INSTANCE;
            }
            case 5: {
                FontProviderImpl fontProvider = (FontProviderImpl) this.first;
                FontRequest fontRequest = (FontRequest) this.second;
                Function1 handler = (Function1) obj;
                FontCache fontCache = fontProvider.cache;
                FontLoader fontLoader = fontProvider.loader;
                Function1 adapter = fontProvider.adapter;
                fontCache.getClass();
                FontFamily key = fontRequest.key;
                Object result;
                if (!(key instanceof FontListFamily)) {
                    result = null;
                } else {
                    List list = ((FontListFamily) key).fonts;
                    FontQuery requestQuery = fontRequest.query;
                    int requestStyle = fontRequest.style;
                    int size = list.size();
                    ArrayList arrayList = new ArrayList(size);
                    int size2 = list.size();
                    for (int i5 = 0; i5 < size2; i5++) {
                        Object candidate = list.get(i5);
                        if (Intrinsics.areEqual(((FontEntry) candidate).query, requestQuery) && requestStyle == 0) {
                            arrayList.add(candidate);
                        }
                    }
                    if (arrayList.isEmpty()) {
                        int size3 = list.size();
                        ArrayList arrayList2 = new ArrayList(size3);
                        int size4 = list.size();
                        for (int i6 = 0; i6 < size4; i6++) {
                            Object candidate = list.get(i6);
                            ((FontEntry) candidate).getClass();
                            if (requestStyle == 0) {
                                arrayList2.add(candidate);
                            }
                        }
                        List candidates = arrayList2.isEmpty() ? list : arrayList2;
                        if (requestQuery.compareTo(FontQuery.WEIGHT_REGULAR) < 0) {
                            // lighter request: prefer the closest lighter weight, else the closest heavier one
                            int size5 = candidates.size();
                            FontQuery lower = null;
                            FontQuery higher = null;
                            for (int i7 = 0; i7 < size5; i7++) {
                                FontQuery fontQuery2 = ((FontEntry) candidates.get(i7)).query;
                                int i8 = Intrinsics.compare(fontQuery2.weight, requestQuery.weight);
                                if (i8 < 0) {
                                    if (lower == null || Intrinsics.compare(fontQuery2.weight, lower.weight) > 0) {
                                        lower = fontQuery2;
                                    }
                                } else if (i8 > 0) {
                                    if (higher == null || Intrinsics.compare(fontQuery2.weight, higher.weight) < 0) {
                                        higher = fontQuery2;
                                    }
                                } else {
                                    lower = fontQuery2;
                                    higher = lower;
                                    break;
                                }
                            }
                            if (lower == null) {
                                lower = higher;
                            }
                            int size6 = candidates.size();
                            arrayList = new ArrayList(size6);
                            int size7 = candidates.size();
                            for (int i9 = 0; i9 < size7; i9++) {
                                Object candidate = candidates.get(i9);
                                if (Intrinsics.areEqual(((FontEntry) candidate).query, lower)) {
                                    arrayList.add(candidate);
                                }
                            }
                        } else if (requestQuery.compareTo(FontQuery.WEIGHT_BOLD) > 0) {
                            // heavier request: prefer the closest heavier weight, else the closest lighter one
                            int size8 = candidates.size();
                            FontQuery lower = null;
                            FontQuery higher = null;
                            for (int i10 = 0; i10 < size8; i10++) {
                                FontQuery fontQuery3 = ((FontEntry) candidates.get(i10)).query;
                                int i11 = Intrinsics.compare(fontQuery3.weight, requestQuery.weight);
                                if (i11 < 0) {
                                    if (lower == null || Intrinsics.compare(fontQuery3.weight, lower.weight) > 0) {
                                        lower = fontQuery3;
                                    }
                                } else if (i11 > 0) {
                                    if (higher == null || Intrinsics.compare(fontQuery3.weight, higher.weight) < 0) {
                                        higher = fontQuery3;
                                    }
                                } else {
                                    lower = fontQuery3;
                                    higher = lower;
                                    break;
                                }
                            }
                            if (higher != null) {
                                lower = higher;
                            }
                            int size9 = candidates.size();
                            arrayList = new ArrayList(size9);
                            int size10 = candidates.size();
                            for (int i12 = 0; i12 < size10; i12++) {
                                Object candidate = candidates.get(i12);
                                if (Intrinsics.areEqual(((FontEntry) candidate).query, lower)) {
                                    arrayList.add(candidate);
                                }
                            }
                        } else {
                            int size11 = candidates.size();
                            FontQuery lower = null;
                            FontQuery higher = null;
                            for (int i13 = 0; i13 < size11; i13++) {
                                FontQuery fontQuery4 = ((FontEntry) candidates.get(i13)).query;
                                if (Intrinsics.compare(fontQuery4.weight, FontQuery.WEIGHT_BOLD.weight) <= 0) {
                                    int i14 = Intrinsics.compare(fontQuery4.weight, requestQuery.weight);
                                    if (i14 < 0) {
                                        if (lower == null || Intrinsics.compare(fontQuery4.weight, lower.weight) > 0) {
                                            lower = fontQuery4;
                                        }
                                    } else if (i14 > 0) {
                                        if (higher == null || Intrinsics.compare(fontQuery4.weight, higher.weight) < 0) {
                                            higher = fontQuery4;
                                        }
                                    } else {
                                        lower = fontQuery4;
                                        higher = lower;
                                        break;
                                    }
                                }
                            }
                            if (higher != null) {
                                lower = higher;
                            }
                            int size12 = candidates.size();
                            arrayList = new ArrayList(size12);
                            int size13 = candidates.size();
                            for (int i15 = 0; i15 < size13; i15++) {
                                Object candidate = candidates.get(i15);
                                if (Intrinsics.areEqual(((FontEntry) candidate).query, lower)) {
                                    arrayList.add(candidate);
                                }
                            }
                            if (arrayList.isEmpty()) {
                                FontQuery fontQuery5 = FontQuery.WEIGHT_BOLD;
                                int size14 = candidates.size();
                                FontQuery lower2 = null;
                                FontQuery higher2 = null;
                                for (int i16 = 0; i16 < size14; i16++) {
                                    FontQuery fontQuery6 = ((FontEntry) candidates.get(i16)).query;
                                    if (fontQuery5 == null || Intrinsics.compare(fontQuery6.weight, fontQuery5.weight) >= 0) {
                                        int i17 = Intrinsics.compare(fontQuery6.weight, requestQuery.weight);
                                        if (i17 < 0) {
                                            if (lower2 == null || Intrinsics.compare(fontQuery6.weight, lower2.weight) > 0) {
                                                lower2 = fontQuery6;
                                            }
                                        } else if (i17 > 0) {
                                            if (higher2 == null || Intrinsics.compare(fontQuery6.weight, higher2.weight) < 0) {
                                                higher2 = fontQuery6;
                                            }
                                        } else {
                                            lower2 = fontQuery6;
                                            higher2 = lower2;
                                            break;
                                        }
                                    }
                                }
                                if (higher2 != null) {
                                    lower2 = higher2;
                                }
                                int size15 = candidates.size();
                                arrayList = new ArrayList(size15);
                                int size16 = candidates.size();
                                for (int i18 = 0; i18 < size16; i18++) {
                                    Object candidate = candidates.get(i18);
                                    if (Intrinsics.areEqual(((FontEntry) candidate).query, lower2)) {
                                        arrayList.add(candidate);
                                    }
                                }
                            }
                        }
                    }
                    ResultHolder resultHolder = fontCache.resultHolder;
                    Pair firstAvailable;
                    if (arrayList.size() > 0) {
                        FontEntry fontItem = (FontEntry) arrayList.get(0);
                        fontItem.getClass();
                        Object loaded = null;
                        boolean cached = false;
                        synchronized ((MonitorLock) resultHolder.lock) {
                            fontLoader.getClass();
                            FontCacheKey cacheKey = new FontCacheKey(fontItem);
                            CachedFont cachedFont = (CachedFont) ((LruCache) resultHolder.resultCache).get(cacheKey);
                            if (cachedFont == null) {
                                cachedFont = (CachedFont) ((MutableScatterMap) resultHolder.permanentCache).get(cacheKey);
                            }
                            if (cachedFont != null) {
                                loaded = cachedFont.value;
                                cached = true;
                            }
                        }
                        if (!cached) {
                            try {
                                loaded = fontLoader.load(fontItem);
                            } catch (Exception unused) {
                                loaded = adapter.invoke(fontRequest);
                            }
                            resultHolder.getClass();
                            fontLoader.getClass();
                            FontCacheKey storeKey = new FontCacheKey(fontItem);
                            synchronized ((MonitorLock) resultHolder.lock) {
                                if (loaded == null) {
                                    ((MutableScatterMap) resultHolder.permanentCache).put(storeKey, new CachedFont(null));
                                } else {
                                    ((LruCache) resultHolder.resultCache).put(storeKey, new CachedFont(loaded));
                                }
                            }
                        }
                        Object typeface = loaded == null ? adapter.invoke(fontRequest) : loaded;
                        Object styled = TypefaceSynthesis.styleTypeface(fontRequest.options, typeface, fontItem, fontRequest.query, fontRequest.style);
                        firstAvailable = new Pair(null, styled);
                    } else {
                        Object fallback = adapter.invoke(fontRequest);
                        firstAvailable = new Pair(null, fallback);
                    }
                    List pendingFonts = (List) firstAvailable.getFirst();
                    Object value = firstAvailable.getSecond();
                    if (pendingFonts == null) {
                        result = new ImmutableResult(value, true);
                    } else {
                        AsyncFontLoad asyncLoad = new AsyncFontLoad(pendingFonts, value, fontRequest, resultHolder, handler, fontLoader);
                        CoroutineScope scope = fontCache.scope;
                        Coroutines.launch(scope, null, new FontLoadLambda(asyncLoad, null, 1), 1);
                        result = new AsyncResult(asyncLoad);
                    }
                }
                if (result == null) {
                    PlatformTypefaces platformTypefaces = (PlatformTypefaces) fontProvider.platform.value;
                    FontFamily family = fontRequest.key;
                    int requestStyle = fontRequest.style;
                    FontQuery requestQuery = fontRequest.query;
                    ImmutableResult immutable;
                    Typeface typeface;
                    if (family != null && !(family instanceof DefaultFontFamily)) {
                        if (!(family instanceof NamedFontFamily)) {
                            immutable = null;
                        } else {
                            typeface = platformTypefaces.createNamed((NamedFontFamily) family, requestQuery, requestStyle);
                            immutable = new ImmutableResult(typeface, true);
                        }
                    } else {
                        typeface = platformTypefaces.createDefault(requestStyle, requestQuery);
                        immutable = new ImmutableResult(typeface, true);
                    }
                    if (immutable == null) {
                        throw new IllegalStateException("Could not load font");
                    }
                    result = immutable;
                }
                return result;
            }
            case 6: {
                DeviceIntegrityProbe integrityProbe = (DeviceIntegrityProbe) this.first;
                FontRequest request = (FontRequest) this.second;
                TypefaceResult typefaceResult = (TypefaceResult) obj;
                synchronized ((MonitorLock) integrityProbe.primary) {
                    if (typefaceResult.isCacheable()) {
                        ((LruCache) integrityProbe.secondary).put(request, typefaceResult);
                    } else {
                        ((LruCache) integrityProbe.secondary).remove(request);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Uri uri = (Uri) this.first;
                JsBridgeManager jsBridgeManager = (JsBridgeManager) this.second;
                String source = ((Boolean) obj).booleanValue() ? "local" : "remote";
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("source", source);
                String url = uri.toString();
                pairArr[1] = new Pair("url", url);
                Map map = MapFactory.mapOf(pairArr);
                if (jsBridgeManager != null) {
                    WebBridge bridge = jsBridgeManager.bridge;
                    if (bridge != null) {
                        String json = new JSONObject(map).toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        bridge.webView.post(new PostMessageTask(bridge, json, 0));
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                TurnstileVerifier verifier = (TurnstileVerifier) this.first;
                WebView webView = (WebView) this.second;
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                return new ResourceCleanupTask(scope, verifier, webView);
            }
            case 9: {
                WebScreenModel model = (WebScreenModel) this.first;
                ValueSource webViewGeneration = (MutableIntState) this.second;
                Context it = (Context) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppWebView webView = model.webView;
                ViewParent parent = webView.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
                Log.i("webTrace", "AndroidView.factory ts=" + System.currentTimeMillis() + " instanceId=" + ((Number) webViewGeneration.getValue()).intValue() + " current=" + webView.getUrl() + " original=" + webView.getOriginalUrl() + " attached=" + webView.isAttachedToWindow());
                webView.resumeTimers();
                webView.onResume();
                return webView;
            }
            case 10: {
                BackHandlerState handlerState = (BackHandlerState) this.first;
                BackCallbackHolder callbackHolder = (BackCallbackHolder) this.second;
                TaskGroup taskGroup = handlerState.taskGroup;
                if (taskGroup != null) {
                    TaskGroup.add(taskGroup, callbackHolder.handle);
                } else {
                    BackDispatcher dispatcher = handlerState.dispatcher;
                    if (dispatcher == null) {
                        throw new IllegalStateException("Unreachable");
                    }
                    BackCallback onBackPressedCallback = callbackHolder.callback;
                    Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
                    CallbackAdapter callbackAdapter = new CallbackAdapter(onBackPressedCallback, null);
                    CallbackRegistration registration = new CallbackRegistration(onBackPressedCallback, callbackAdapter);
                    onBackPressedCallback.registrations.add(registration);
                    TaskGroup.add(dispatcher.getHost().tasks, registration);
                }
                return new ResourceCleanupTask(2, handlerState, callbackHolder);
            }
            case 11: {
                HistoryHolder historyHolder = (HistoryHolder) this.first;
                HistoryEntry history = (HistoryEntry) this.second;
                historyHolder.registry.register(history);
                historyHolder.active.setValue(Boolean.TRUE);
                return new ResourceCleanupTask(3, historyHolder, history);
            }
            case 12: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SessionState sessionState = (SessionState) this.second;
                Coroutines.launch(coroutineScope, null, new SessionStartTask(sessionState, null), 1);
                return new SessionDisposable();
            }
            case 13: {
                SessionState owner = (SessionState) this.first;
                SessionState child = (SessionState) this.second;
                owner.items.add(child);
                return new ResourceCleanupTask(4, owner, child);
            }
            case 14: {
                SessionState owner = (SessionState) this.first;
                SessionEntry sessionEntry = (SessionEntry) this.second;
                return new ResourceCleanupTask(5, owner, sessionEntry);
            }
            case 15: {
                ViewModelHost viewModelHost = (ViewModelHost) this.first;
                PendingJob pendingJob = (PendingJob) this.second;
                viewModelHost.release(pendingJob);
                return Unit.INSTANCE;
            }
            case 16: {
                ViewModelHost viewModelHost = (ViewModelHost) this.first;
                PendingTask pendingTask = (PendingTask) this.second;
                viewModelHost.release(pendingTask);
                return Unit.INSTANCE;
            }
            case 17: {
                Writer writer = (Writer) this.first;
                String str = (String) this.second;
                MutablePreferences preferences = (MutablePreferences) obj;
                writer.getClass();
                preferences.set(Writer.KEY, str);
                writer.write(preferences, str);
                return null;
            }
            case 18: {
                ShapeSpec shape = (ShapeSpec) this.first;
                Draw draw = (Draw) this.second;
                Painter painter = (Painter) obj;
                if (shape.filled) {
                    Painter.drawFilled(painter, draw, painter.toPx(shape.width), painter.toPx(shape.height));
                } else {
                    painter.drawPath(draw, painter.toPx(shape.width), painter.toPx(shape.height), 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ShapeSpec shape = (ShapeSpec) this.first;
                Draw draw = (Draw) this.second;
                Painter painter = (Painter) obj;
                if (shape.filled) {
                    Painter.drawFilled(painter, draw, painter.toPx(shape.width), painter.toPx(shape.height));
                } else {
                    painter.drawPath(draw, painter.toPx(shape.width), painter.toPx(shape.height), 0.0f);
                }
                return Unit.INSTANCE;
            }
            default: {
                WindowInsetsHolder insetsHolder = (WindowInsetsHolder) this.first;
                View view = (View) this.second;
                insetsHolder.attach(view);
                return new ResourceCleanupTask(6, insetsHolder, view);
            }
        }
    }

    public SwitchLambda(Set set, ListenerRegistry registry) {
        this.caseIndex = 1;
        this.second = set;
        this.first = registry;
    }
}
