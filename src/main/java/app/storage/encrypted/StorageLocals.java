package app.storage.encrypted;

import globals.AppGlobals;

/** The stores as CompositionLocals (provided by VerifierComposables); unprovided, they are the app's global stores. */
public final class StorageLocals {
    public static final C.x_2 secureStoreLocal = new C.x_2(() -> AppGlobals.secureStore);
    public static final C.x_2 storeLocal = new C.x_2(() -> AppGlobals.store);

    private StorageLocals() {
    }
}
