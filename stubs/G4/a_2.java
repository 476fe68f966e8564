// Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException (internal; obfuscated as G4.a_2; l = the collector that aborted).
package G4;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    public final transient Object l;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.l = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
