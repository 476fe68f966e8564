// Stand-in for androidx.core's font-request callback executor (obfuscated as C2.a_2): runs on the caller's handler.
package C2;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    private final Handler handler;

    public a_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
