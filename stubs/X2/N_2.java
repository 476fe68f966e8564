// Stand-in for Guava's ImmediateCancelledFuture (obfuscated as X2.N_2; s = shared instance).
package X2;

import com.google.common.util.concurrent.AbstractFuture;

public final class N_2 extends AbstractFuture<Object> {
    public static final N_2 s = new N_2();

    public N_2() {
        cancel(false);
    }
}
