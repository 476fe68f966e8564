/*
 * Handles two kinds of activity result for the main activity, picked by the kind given at
 * construction. Kind 0 takes a Boolean permission result and shows a short toast saying whether it
 * was granted. Any other kind takes a file-chooser result. It hands that result, together with the
 * pending WebView file callback, to a FileChooserResultTask. The task is passed to C4.z_2.q with
 * the activity's lifecycle scope.
 */
package app.startup;

import android.webkit.ValueCallback;
import android.widget.Toast;

import app.session.FileChooserResultTask;

import com.welvitra.dynamicdisk.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements J3.d_2 {
    public final int kind;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * What obj is cast to depends on kind: a Boolean for kind 0, an f.a_2 otherwise. If kind and
     * result type do not match, the cast throws ClassCastException.
     */
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    Toast.makeText(this.activity, "Permission granted", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this.activity, "Permission denied", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                f.a_2 result = (f.a_2) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                MainActivity mainActivity = this.activity;
                ValueCallback valueCallback = mainActivity.filePathCallback;
                if (valueCallback != null) {
                    // The activity's callback slot is cleared before the task starts, so a later
                    // chooser request will not find this callback still stored. If no callback is
                    // pending, the result is dropped.
                    mainActivity.filePathCallback = null;
                    C4.z_2.q(androidx.lifecycle.LifecycleObserverAdapter.getLifecycleScope(mainActivity), null,
                            new FileChooserResultTask(valueCallback, mainActivity, result, null, 2), 3);
                    return;
                }
                return;
        }
    }
}
