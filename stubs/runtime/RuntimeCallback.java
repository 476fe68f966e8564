// Stand-in for a Compose runtime merged lambda: kind 3 = the Recomposer runner job's completion handler (compile-only).
package runtime;

public final class RuntimeCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public RuntimeCallback(int kind, Object target, Throwable cause) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
