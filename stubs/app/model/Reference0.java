// Adapter for kotlin.jvm.internal.FunctionReferenceImpl of arity 0 (R8's Reference0), also seen as Action (run) and Getter (get).
package app.model;

import app.action.Action;
import app.functions.Getter;
import app.reference.BoundFunctionReference;

public class Reference0 extends BoundFunctionReference implements Action, Getter {
    public Reference0(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags, unused, kind);
    }

    @Override
    public Object get() {
        return call();
    }
}
