// Stand-in for androidx.activity's adapter of an OnBackPressedCallback to a dispatcher.
package backnav;

public final class CallbackAdapter {
    public final BackCallback callback;

    public CallbackAdapter(BackCallback callback, Object dispatcher) {
        this.callback = callback;
    }
}
