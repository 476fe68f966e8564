// Stand-in for lifecycle-viewmodel-compose LocalViewModelStoreOwner (obfuscated as w1.a_2; a(composer) = current): the provided owner, else the one the view tree (the activity) has.
package w1;

import android.view.View;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleObserverAdapter;
import androidx.lifecycle.ViewModelStoreOwner;

public final class a_2 {
    public static final ProvidableCompositionLocal<ViewModelStoreOwner> LocalViewModelStoreOwner =
            new ProvidableCompositionLocal<>(() -> null);

    private a_2() {
    }

    public static ViewModelStoreOwner a(C.M_2 composer) {
        ViewModelStoreOwner provided = LocalViewModelStoreOwner.getCurrent();
        if (provided != null) {
            return provided;
        }
        View view = AndroidCompositionLocals_androidKt.LocalView.getCurrent();
        return LifecycleObserverAdapter.findViewTreeViewModelStoreOwner(view);
    }
}
