// Adapter for Guava's SettableFuture (obfuscated as X2.a0_2).
package X2;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class a0_2 extends AbstractFuture<Object> {
    @Override
    public boolean setFuture(ListenableFuture<?> future) {
        return super.setFuture((ListenableFuture) future);
    }
}
