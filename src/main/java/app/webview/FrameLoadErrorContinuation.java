/*
 * Coroutine body that runs one of the owning WebViewErrorHandler's UI actions, chosen by variant.
 * invoke obtains a fresh instance from k, bound to the given completion, and drives it with Unit
 * through m. m passes the resume result to g.a_2.b0 before running the action and always returns
 * Unit. All three variants share the same owner field, so the instance only decides which Action
 * runs.
 */
package app.webview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FrameLoadErrorContinuation extends k4.i_2 implements Function2<Object, Object, Object> {
    // 0 shows the domain-switch loading state, other variants the network error
    public final int variant;
    public final WebViewErrorHandler owner;

    public FrameLoadErrorContinuation(WebViewErrorHandler owner, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0: {
                // Each call builds a new instance bound to the completion instead of reusing this
                // one. The three branches are identical and differ only through the variant that k
                // copies.
                FrameLoadErrorContinuation next = (FrameLoadErrorContinuation) k(completion, coroutineScope);
                Unit unit = Unit.INSTANCE;
                next.m(unit);
                return unit;
            }
            case 1: {
                FrameLoadErrorContinuation next = (FrameLoadErrorContinuation) k(completion, coroutineScope);
                Unit unit = Unit.INSTANCE;
                next.m(unit);
                return unit;
            }
            default: {
                FrameLoadErrorContinuation next = (FrameLoadErrorContinuation) k(completion, coroutineScope);
                Unit unit = Unit.INSTANCE;
                next.m(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object value) {
        switch (variant) {
            case 0:
                return new FrameLoadErrorContinuation(owner, continuation, 0);
            case 1:
                return new FrameLoadErrorContinuation(owner, continuation, 1);
            default:
                return new FrameLoadErrorContinuation(owner, continuation, 2);
        }
    }

    @Override
    public final Object m(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        WebViewErrorHandler owner = this.owner;
        switch (variant) {
            case 0:
                // The resume result goes to g.a_2.b0 before the action runs, in every branch.
                g.a_2.b0(result);
                owner.showDomainSwitchLoading.run();
                return unit;
            case 1:
                g.a_2.b0(result);
                owner.showNetworkError.run();
                return unit;
            default:
                g.a_2.b0(result);
                owner.showNetworkError.run();
                return unit;
        }
    }
}
