// Stand-in for lifecycle-viewmodel-compose LocalViewModelStoreOwner (obfuscated as w1.a_2; a(composer) = current): the provided owner, else the view tree's (the activity's).
package w1;

import android.content.Context;
import android.content.ContextWrapper;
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
        ViewModelStoreOwner owner = LifecycleObserverAdapter.findViewTreeViewModelStoreOwner(view);
        // ComposeHost composes before it is attached to the activity's view tree: the activity it belongs to then
        Context context = view.getContext();
        while (owner == null && context instanceof ContextWrapper) {
            if (context instanceof ViewModelStoreOwner) {
                owner = (ViewModelStoreOwner) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return owner;
    }
}
