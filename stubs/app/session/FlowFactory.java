// Adapter for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow (named app.session.FlowFactory.create).
package app.session;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowFactory {
    public static MutableStateFlow create(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
