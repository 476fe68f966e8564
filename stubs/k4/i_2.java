// Adapter for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated as k4.i_2; k = create reversed, m = invokeSuspend).
package k4;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object m(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
