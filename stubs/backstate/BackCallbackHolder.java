// Stand-in for androidx.activity compose BackHandler's remembered callback (handle, callback).
package backstate;

import app.resources.Releasable;
import backnav.BackCallback;

public final class BackCallbackHolder {
    public final Releasable handle;
    public final BackCallback callback;

    public BackCallbackHolder(Releasable handle, BackCallback callback) {
        this.handle = handle;
        this.callback = callback;
    }
}
