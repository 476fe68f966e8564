// Stand-in for foundation-layout's WindowInsetsHolder as its DisposableEffect attaches it (attach = incrementAccessors).
package effects;

public final class Callback extends app.layout.AttachTracker {
    public void attach(android.view.View view) {
        if (attachCount++ == 0) view.addOnAttachStateChangeListener(listener);
    }
}
