// Adapter for Guava's ImmediateFuture.NULL (obfuscated as X2.P_2.m) = Futures.immediateVoidFuture().
package X2;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class P_2 {
    public static final ListenableFuture m = Futures.immediateVoidFuture();
}
