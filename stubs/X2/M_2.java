// Adapter for Guava's Futures (obfuscated as X2.M_2; e = nonCancellationPropagating).
package X2;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class M_2 {
    public static ListenableFuture e(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
