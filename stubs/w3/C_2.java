// Stand-in for Firebase Messaging's WithinAppServiceConnection.BindRequest (obfuscated w3.C_2): the intent and its completion.
package w3;

import android.content.Intent;

public final class C_2 {
    public final Intent a;
    public final Completion b = new Completion();

    public C_2(Intent intent) {
        this.a = intent;
    }

    // TaskCompletionSource: c(result) = trySetResult
    public static final class Completion {
        public boolean done;
        public Object result;

        public void c(Object value) {
            if (!done) {
                done = true;
                result = value;
            }
        }
    }
}
