/*
 * Handles two bridge calls on a JsBridgeManager, chosen by kind: one turns exit interception on or
 * off, the other answers an exit confirmation for a request. invoke copies the raw argument into a
 * fresh instance's value field and runs invokeSuspend at once, which reads only value and the
 * plugin's handler fields. Loose input such as strings, numbers or maps is normalised before a
 * handler is called. Each path returns a small map reply, with a fixed reply when no handler is
 * set.
 */
package app.intercept;

import app.bridge2.JsBridgeManager;


import com.welvitra.come.model.BridgeMessage;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Map;

/** Bridge handlers: kind 0 toggles exit interception, kind 1 accepts a request by id. */
public final class ExitInterceptor extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Raw bridge argument, either a map or a bare value, set by invoke just before invokeSuspend
     * reads it.
     */
    public Object value;

    public final int kind;

    public final JsBridgeManager plugin;

    /**
     * Arity 3 matches the three arguments invoke receives.
     */
    public ExitInterceptor(JsBridgeManager plugin, Continuation completion, int kind) {
        super(3, completion);

        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke(Object value, Object input, Object completion) {
        int kind = this.kind;

        BridgeMessage message = (BridgeMessage) input;
        Continuation continuation = (Continuation) completion;

        switch (kind) {
            case 0:
                {
                    // Each call gets its own instance, so the value set here belongs to this call
                    // alone.
                    ExitInterceptor exitInterceptor = new ExitInterceptor(plugin, continuation, 0);

                    exitInterceptor.value = value;

                    // Passing Unit as a successful result runs the body straight through and
                    // returns its map directly.
                    return exitInterceptor.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    ExitInterceptor exitInterceptor = new ExitInterceptor(plugin, continuation, 1);

                    exitInterceptor.value = value;

                    return exitInterceptor.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        int kind = this.kind;

        // Starts false, and the kind 1 branch relies on this default when no confirm handler
        // exists.
        boolean enabled = false;

        JsBridgeManager plugin = this.plugin;
        // Holds the positive ttl in kind 0 and the request id in kind 1, and stays null otherwise.
        Object detail = null;

        switch (kind) {
            case 0:
                {
                    // Rethrows if input is a failed Result; the Unit passed by invoke goes
                    // through.
                    ResultKt.throwOnFailure(input);

                    Object value = this.value;

                    Map map;

                    if (value instanceof Map) {
                        map = (Map) value;
                    } else {
                        map = null;
                    }

                    if (map != null) {
                        Object enabledEntry = map.get("enabled");

                        // A map without an enabled key leaves value as the map itself, which later
                        // counts as enabled.
                        if (enabledEntry != null) {
                            value = enabledEntry;
                        }
                    }

                    // Only "0", "no", "off" and "false" (and zero / false values) disable interception
                    if (value instanceof Boolean) {
                        enabled = (Boolean) value;
                    } else if (value instanceof Number) {
                        // Truncates to int first, so 0.5 counts as zero and disables.
                        if (((Number) value).intValue() != 0) {
                            enabled = true;
                        }
                    } else if (value instanceof String) {
                        String normalized = StringsKt.trim((String) value).toString().toLowerCase(Locale.ROOT);

                        Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");

                        String literal;

                        // Each case constant is the String hash of the literal compared in that
                        // case, and a different string sharing that hash fails the equals test and
                        // counts as enabled; for example " OFF " trims and lowers to off, hash
                        // 109935, and disables.
                        switch (normalized.hashCode()) {
                            case 48:
                                if (!normalized.equals("0")) {
                                    enabled = true;
                                }

                                break;
                            case 49:
                                {
                                    literal = "1";

                                    normalized.equals(literal);

                                    enabled = true;

                                    break;
                                }
                            case 3521:
                                if (!normalized.equals("no")) {
                                    enabled = true;
                                }

                                break;
                            case 3551:
                                {
                                    normalized.equals("on");

                                    enabled = true;

                                    break;
                                }
                            case 109935:
                                if (!normalized.equals("off")) {
                                    enabled = true;
                                }

                                break;
                            case 119527:
                                {
                                    literal = "yes";

                                    normalized.equals(literal);

                                    enabled = true;

                                    break;
                                }
                            case 3569038:
                                {
                                    literal = "true";

                                    normalized.equals(literal);

                                    enabled = true;

                                    break;
                                }
                            case 97196323:
                                if (!normalized.equals("false")) {
                                    enabled = true;
                                }

                                break;
                            default:
                                // Any unrecognised word, such as maybe or enable, counts as
                                // enabled.
                                enabled = true;

                                break;
                        }
                    } else {
                        // Null, lists, and the map itself when it lacks an enabled key all land
                        // here and count as enabled.
                        enabled = true;
                    }

                    Object reasonEntry;

                    String reason;

                    if (map != null && (reasonEntry = map.get("reason")) != null) {
                        reason = reasonEntry.toString();
                    } else {
                        reason = null;
                    }

                    // The handler always receives a non-null reason, empty when none was given.
                    if (reason == null) {
                        reason = "";
                    }

                    Object ttlEntry;

                    if (map != null) {
                        ttlEntry = map.get("ttlMs");
                    } else {
                        ttlEntry = null;
                    }

                    Number number;

                    // Numbers are truncated to long and strings are trimmed and parsed, so " 1500
                    // " becomes 1500 while "1.5" or "abc" become null.
                    if (ttlEntry instanceof Number) {
                        number = ((Number) ttlEntry).longValue();
                    } else if (ttlEntry instanceof String) {
                        number = StringsKt.toLongOrNull(StringsKt.trim((String) ttlEntry).toString());
                    } else {
                        number = null;
                    }

                    // Zero or negative ttl values are dropped, so the handler sees null rather
                    // than, say, -1.
                    if (number != null && number.longValue() > 0L) {
                        detail = number;
                    }

                    Function3 exitHandler = plugin.interceptHandler;

                    Map result;

                    if (exitHandler != null) {
                        // The handler gets enabled, reason and the ttl or null, and a non-null map
                        // it returns is passed back unchanged.
                        result = (Map) exitHandler.invoke(enabled, reason, detail);

                        if (result != null) {
                            return result;
                        }
                    }

                    // Reached when there is no intercept handler or it returns null, and reports
                    // interception as off.
                    Pair[] pairs = new Pair[2];

                    Boolean fallback = Boolean.FALSE;

                    pairs[0] = new Pair("enabled", fallback);
                    pairs[1] = new Pair("message", "exit intercept is unavailable");

                    result = MapsKt.mapOf(pairs);

                    return result;
                }
            default:
                {
                    ResultKt.throwOnFailure(input);

                    Object value = this.value;
                    Map map;

                    if (value instanceof Map) {
                        map = (Map) value;
                    } else {
                        map = null;
                    }

                    Object requestIdEntry;

                    String requestId;

                    // A requestId entry wins; otherwise a bare string argument is taken as the id,
                    // so "abc" gives detail abc.
                    if (map != null && (requestIdEntry = map.get("requestId")) != null && (requestId = requestIdEntry.toString()) != null) {
                        detail = requestId;
                    } else if (value instanceof String) {
                        detail = (String) value;
                    }

                    Function1 bridgeHandler = plugin.exitConfirmHandler;

                    // With no confirm handler, accepted is the untouched enabled flag, so the
                    // reply is accepted false.
                    Boolean accepted = bridgeHandler != null ? ((Boolean) bridgeHandler.invoke(detail)).booleanValue() : enabled;

                    return MapsKt.mapOf(new Pair("accepted", accepted));
                }
        }
    }
}
