package app.webscreen;

import app.reference.BoundFunctionReference;

/**
 * Bound reference of arity 3 to a web-screen method (logWebViewSnapshot, onMainFrameLoadError,
 * WebViewStateHolder.setIntercept), used as the WebLogger.
 */
public class WebLoggerReference extends BoundFunctionReference implements WebLogger {
    public WebLoggerReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags, unused, kind);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return call(p1, p2, p3);
    }
}
