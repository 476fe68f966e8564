// Stand-in for foundation-layout's WindowInsetsHolder (attachCount = accessCount, listener = insetsListener, attach = incrementAccessors).
package app.layout;

public class WindowInsetsHolder {
    public int attachCount;
    public final android.view.View.OnAttachStateChangeListener listener = new android.view.View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(android.view.View view) {
        }

        @Override
        public void onViewDetachedFromWindow(android.view.View view) {
        }
    };

    public void attach(android.view.View view) {
        if (attachCount++ == 0) view.addOnAttachStateChangeListener(listener);
    }
}
