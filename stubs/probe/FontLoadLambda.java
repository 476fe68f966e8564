// Stand-in for a merged suspend lambda; kind 1 = Compose ui-text's { asyncLoader.load() }.
package probe;

public final class FontLoadLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final fonts.AsyncFontLoad loader;
    public final int kind;

    public FontLoadLambda(fonts.AsyncFontLoad loader, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FontLoadLambda(loader, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FontLoadLambda) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        loader.load();
        return kotlin.Unit.INSTANCE;
    }
}
