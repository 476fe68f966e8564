package app.bridge;

import events.Listener;

public final class ResultPair implements ResultMarker {
    public final Object value;
    public final Listener listener;

    public ResultPair(Object value, Listener listener) {
        this.value = value;
        this.listener = listener;
    }
}
