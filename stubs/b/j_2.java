// Stand-in for androidx.activity ActivityResultRegistry (obfuscated as b.j_2; a rcToKey, e keyToCallback, g_3 pendingResults, f parsedPendingResults, d launchedKeys).
package b;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import activity.ActivityResultLauncher;
import app.measurement.SynchronousResult;
import support.ResultContract;

public final class j_2 {
    public final HashMap<Integer, String> a = new HashMap<>();
    public final HashMap<String, Integer> b = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final HashMap<String, f.c_2> e = new HashMap<>();
    public final HashMap<String, Object> f = new HashMap<>();
    public final HashMap<String, f.a_2> g_3 = new HashMap<>();
    private final Activity activity;
    private int nextRequestCode = 0x10000;

    public j_2(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, ResultContract contract, J3.d_2 callback) {
        Integer requestCode = b.get(key);
        if (requestCode == null) {
            requestCode = nextRequestCode++;
            a.put(requestCode, key);
            b.put(key, requestCode);
        }
        e.put(key, new f.c_2(callback, contract));
        if (f.containsKey(key)) {
            callback.onResult(f.remove(key));
        }
        f.a_2 pending = g_3.remove(key);
        if (pending != null) {
            callback.onResult(contract.parseResult(pending.getResultCode(), pending.getData()));
        }
        return new ActivityResultLauncher(this, key, contract);
    }

    // Starts the request: a result known at once (permission already granted) is delivered on the next main-loop turn.
    public void launch(String key, ResultContract contract, Object input) {
        final int requestCode = b.get(key);
        d.add(key);
        final SynchronousResult synchronous = contract.getSynchronousResult(activity, input);
        if (synchronous != null) {
            new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, synchronous.value));
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        if (ResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(ResultContract.EXTRA_PERMISSIONS), requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        f.c_2 entry = e.get(key);
        if (entry != null && entry.a != null && d.remove(key)) {
            entry.a.onResult(entry.contract.parseResult(resultCode, data));
        } else {
            f.remove(key);
            g_3.put(key, new f.a_2(resultCode, data));
        }
        return true;
    }

    public boolean dispatchResult(int requestCode, Object result) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        f.c_2 entry = e.get(key);
        if (entry != null && entry.a != null && d.remove(key)) {
            entry.a.onResult(result);
        } else {
            g_3.remove(key);
            f.put(key, result);
        }
        return true;
    }
}
