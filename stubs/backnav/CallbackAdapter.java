// Stand-in for androidx.activity's adapter of an OnBackPressedCallback to a dispatcher.
package backnav;

public final class CallbackAdapter {
    public final BackCallback callback;
    public final Object dispatcher;

    public CallbackAdapter(BackCallback callback, Object dispatcher) {
        this.callback = callback;
        this.dispatcher = dispatcher;
    }
}
