// Adapter for kotlinx.coroutines.flow.internal.SafeCollector (obfuscated as G4.r_2; n = releaseIntercepted).
package G4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class r_2 implements FlowCollector {
    public final SafeCollector safe;

    public r_2(FlowCollector collector, CoroutineContext context) {
        this.safe = new SafeCollector(collector, context);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return safe.emit(value, continuation);
    }

    public final void n() {
        safe.releaseIntercepted();
    }
}
