// Stand-in for androidx.activity ComponentActivity: lifecycle (with its coroutine scope), ViewModelStore, activity-result registry.
package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.C_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import java.util.concurrent.atomic.AtomicInteger;

import support.ResultContract;

public class ComponentActivity extends Activity implements v_2, ViewModelStoreOwner {
    private final x_2 lifecycleRegistry = new x_2(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final b.j_2 activityResultRegistry = new b.j_2(this);
    private final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    @Override
    public x_2 g() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    // registerForActivityResult(contract, callback), arguments swapped as the decompiled code calls it
    public final ActivityResultLauncher registerForResult(J3.d_2 callback, ResultContract contract) {
        return activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), contract, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.d(o_2.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.d(o_2.ON_START);
        C_2.get().activityStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.d(o_2.ON_RESUME);
        C_2.get().activityResumed();
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.d(o_2.ON_PAUSE);
        C_2.get().activityPaused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.d(o_2.ON_STOP);
        C_2.get().activityStopped();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.d(o_2.ON_DESTROY);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent()
                .putExtra(ResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!activityResultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
