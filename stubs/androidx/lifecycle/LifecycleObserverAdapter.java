// Stand-in for androidx.lifecycle helpers merged by R8: lifecycleScope and ViewTree{Lifecycle,ViewModelStore}Owner lookups.
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleObserverAdapter {
    // R.id.view_tree_lifecycle_owner and R.id.view_tree_view_model_store_owner (the ids MainActivity tags the decor view with)
    private static final int LIFECYCLE_OWNER_TAG = 2131099779;
    private static final int VIEW_MODEL_STORE_OWNER_TAG = 2131099783;

    private LifecycleObserverAdapter() {
    }

    public static CoroutineScope getLifecycleScope(v_2 owner) {
        return owner.g().getCoroutineScope();
    }

    public static v_2 findViewTreeLifecycleOwner(View view) {
        return (v_2) findTag(view, LIFECYCLE_OWNER_TAG);
    }

    public static ViewModelStoreOwner findViewTreeViewModelStoreOwner(View view) {
        return (ViewModelStoreOwner) findTag(view, VIEW_MODEL_STORE_OWNER_TAG);
    }

    // The tag on the view or the nearest ancestor that has one.
    private static Object findTag(View view, int key) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(key);
            if (tag != null) {
                return tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
