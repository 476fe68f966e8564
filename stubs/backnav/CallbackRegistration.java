// Stand-in for androidx.activity OnBackPressedCancellable: closing it removes the registration from its callback.
package backnav;

public final class CallbackRegistration implements AutoCloseable {
    public final BackCallback callback;

    public CallbackRegistration(BackCallback callback, CallbackAdapter adapter) {
        this.callback = callback;
    }

    @Override
    public void close() {
        callback.registrations.remove(this);
    }
}
