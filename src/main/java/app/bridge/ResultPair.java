package app.bridge;

import events.RecomposeScopeImpl;

public final class ResultPair implements ResultMarker {
    public final Object value;
    public final RecomposeScopeImpl listener;

    public ResultPair(Object value, RecomposeScopeImpl listener) {
        this.value = value;
        this.listener = listener;
    }
}
