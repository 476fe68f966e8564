// Stand-in for foundation-layout's WindowInsetsHolder (attachCount = accessCount, listener = insetsListener).
package app.layout;

public class AttachTracker {
    public int attachCount;
    public final android.view.View.OnAttachStateChangeListener listener = new android.view.View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(android.view.View view) {
        }

        @Override
        public void onViewDetachedFromWindow(android.view.View view) {
        }
    };
}
