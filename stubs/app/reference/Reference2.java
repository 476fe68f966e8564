// Adapter for kotlin.jvm.internal.FunctionReferenceImpl (R8's Reference2; declared arity 2, called through PrefsStore with three arguments).
package app.reference;

import app.store.PrefsStore;

public class Reference2 extends BoundFunctionReference implements PrefsStore {
    public Reference2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, 0, kind);
    }
}
