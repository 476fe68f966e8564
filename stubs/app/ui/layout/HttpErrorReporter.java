// Adapter for kotlin.jvm.internal.FunctionReferenceImpl of arity 2 (R8's merged reference; handle/report/show = invoke).
package app.ui.layout;

import app.reference.BoundFunctionReference;

public class HttpErrorReporter extends BoundFunctionReference {
    public HttpErrorReporter(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags, unused, kind);
    }

    public final Object handle(Object p1, Object p2) {
        return call(p1, p2);
    }

    public final Object report(Object p1, Object p2) {
        return call(p1, p2);
    }

    public final Object show(Object p1, Object p2) {
        return call(p1, p2);
    }
}
