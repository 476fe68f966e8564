// Stand-in for androidx.activity ComponentActivity's ReportFullyDrawnExecutor (obfuscated as b.i_2; m = the pending Runnable, run on the next frame).
package b;

import android.view.View;

import java.util.concurrent.Executor;

public final class i_2 implements Executor {
    public Runnable m;
    private final View decorView;

    public i_2(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void execute(Runnable command) {
        m = command;
        decorView.postOnAnimation(() -> {
            Runnable runnable = m;
            if (runnable != null) {
                runnable.run();
                m = null;
            }
        });
    }
}
