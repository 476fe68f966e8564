// Adapter for kotlin.jvm.internal.FunctionReferenceImpl of arity 1 (R8's Reference1), also seen as r4.c_2 (f = invoke).
package app.function;

import app.reference.BoundFunctionReference;

public class Reference1 extends BoundFunctionReference {
    public Reference1(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags, unused, kind);
    }
}
