// Adapter for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated as k4.SuspendLambda; k = create, arguments reversed).
package k4;

import coroutines.SuspendBlock;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends SuspendBlock {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation k(Continuation completion, Object value);

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return k(completion, value);
    }
}
