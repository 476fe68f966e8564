// Stand-in for the suspend lambda a library transition effect launches (compile-only: nothing to animate here).
package tracking;

public final class SessionStartTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionState state;

    public SessionStartTask(SessionState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SessionStartTask(state, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SessionStartTask) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
