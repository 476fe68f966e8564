// Stand-in for androidx.lifecycle ViewModelStoreOwner (the decompiled code also calls it androidx.lifecycle.U_2).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
