// Adapter for kotlin.jvm.internal.FunctionReferenceImpl of arity 2 (R8's Reference2; handle/report/show = invoke); PageTracker::trackDomainSwitch is declared with arity 2 and called as a Function3 with three arguments.
package app.reference;

public class Reference2 extends BoundFunctionReference {
    public Reference2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, 0, kind);
    }

    public Reference2(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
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
