/*
 * A one-argument function whose action depends on variant, and which always returns Unit. Variant
 * 0 logs the message together with the value as the JS state. Any other variant casts the value to
 * A0.w_2 and applies the message to it through u4.a_2.H and A0.u_2.a.
 */
package app.webview;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebTraceCallback implements Function1 {
    public final int variant;
    public final String message;

    public WebTraceCallback(String message, int variant) {
        this.variant = variant;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String message = this.message;
        switch (variant) {
            case 0:
                // The cast fails unless the value is a String or null.
                Log.i("webTrace", message + " jsState=" + (String) value);
                return unit;
            default: {
                // fills the receiver's semantics properties from the message
                A0.w_2 receiver = (A0.w_2) value;
                receiver.b(A0.s_2.a, u4.a_2.H(message));
                A0.u_2.a(receiver, 5);
                return unit;
            }
        }
    }
}
