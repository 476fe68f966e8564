// Adapter for Guava's DirectExecutor.INSTANCE (obfuscated as X2.D_2) = MoreExecutors.directExecutor().
package X2;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

public final class D_2 {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();
}
