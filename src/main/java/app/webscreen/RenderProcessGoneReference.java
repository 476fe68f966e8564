package app.webscreen;

import app.reference.BoundFunctionReference;

/** Bound reference of arity 4 to WebScreenModel.onWebRenderProcessGone, used as the RenderProcessGoneHandler. */
public class RenderProcessGoneReference extends BoundFunctionReference implements RenderProcessGoneHandler {
    public RenderProcessGoneReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags, unused, 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return call(p1, p2, p3, p4);
    }
}
