package app.state;

import androidx.compose.runtime.State;
import app.functions.Getter;

/** R8's merged value lambda; kind 7 (the only one in the tree) reads a state's value, the progress of a bar. */
public final class ValueGetter implements Getter {
    public final int kind;
    public final Object data;

    public ValueGetter(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object get() {
        return ((State) data).getValue();
    }
}
